/*
 * Process-wide single instance, created eagerly, holding two switches that stay false until their
 * setters are called.
 */
package com.zenravex.sdkall.frame.config;

/**
 * Shared switches that a channel sets before its init.
 */
public class SdkSettings {
    private static final SdkSettings instance = new SdkSettings();
    private boolean floatEnabled;
    private boolean splashEnabled;

    public static SdkSettings getInstance() {
        return instance;
    }

    public void setFloatEnabled(boolean floatEnabled) {
        this.floatEnabled = floatEnabled;
    }

    public void setSplashEnabled(boolean splashEnabled) {
        this.splashEnabled = splashEnabled;
    }
}
