package com.velvonex.DarkJourney;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
