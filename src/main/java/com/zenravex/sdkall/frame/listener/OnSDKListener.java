package com.zenravex.sdkall.frame.listener;

/**
 * What the game implements and hands to sdkInit.
 */
public interface OnSDKListener extends GameListener {
}
