package com.zenravex.sdkall.frame.eneity.sdkall;

/**
 * The signed-in user handed to the game on login success.
 */
public class CallbackInfo {
    public String userId;
    public String userName;
}
