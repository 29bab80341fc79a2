/*
 * Callbacks through which init, login, account switch, logout, pay and exit results reach the
 * game; each failure method carries a message and a numeric code.
 */
package com.zenravex.sdkall.frame.listener;

import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;

/**
 * Every answer that reaches the game.
 */
public interface GameListener {

    void onInitSuccess();

    void onInitFailed(String msg, int code);

    void onLoginSuccess(CallbackInfo callbackInfo);

    void onLoginFailed(String msg, int code);

    /**
     * Separate from onLoginFailed; the tests expect it with LOGIN_CANCEL -26 when an account
     * switch is cancelled.
     */
    void onSwitchAccountFailed(String msg, int code);

    void onLogout();

    void onPaySuccess(String msg);

    void onPayFailed(String msg, int code);

    void onExit();
}
