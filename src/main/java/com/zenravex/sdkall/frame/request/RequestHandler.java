/*
 * Calls a channel adapter must accept: the init call that takes the game's listener, Activity
 * lifecycle hooks, and account, payment, role report and teardown calls. SdkAdapterBase implements
 * it with empty onStart, onNewIntent and onActivityResult and leaves onResume, onPause and onStop
 * to each channel.
 */
package com.zenravex.sdkall.frame.request;

import android.app.Activity;
import android.content.Intent;

import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

/**
 * The calls that {@link com.zenravex.sdkall.frame.IXXwanSdkAllManager} hands on to the channel.
 */
public interface RequestHandler {

    /**
     * Must come first, because the adapter stores sdkListener here and every later result goes to
     * it.
     */
    void init(SDKInitInfo initInfo, OnSDKListener sdkListener);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void login();

    void logout();

    void pay(SDKPaymentInfo paymentInfo);

    void showUserCenter();

    void exit();

    void submitRoleInfo(GameRoleInfo roleInfo);

    void destroy();
}
