package com.zenravex.sdkall.frame.eneity.sdkall;

import android.content.Context;

/**
 * What the game hands to sdkInit: its Activity.
 */
public class SDKInitInfo {
    private Context mCtx;

    public Context getmCtx() {
        return mCtx;
    }

    public void setmCtx(Context mCtx) {
        this.mCtx = mCtx;
    }
}
