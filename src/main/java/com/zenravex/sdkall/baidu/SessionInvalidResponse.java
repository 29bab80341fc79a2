/*
 * Reacts to the session-invalid listener that BaiduAdapter.initAdPage registers. Result code 0
 * shows a short toast and reports logout to the game, and any other code is ignored.
 */
package com.zenravex.sdkall.baidu;

import android.widget.Toast;

import com.baidu.gamesdk.IResponse;

class SessionInvalidResponse implements IResponse<Void> {
    final BaiduAdapter adapter;
    SessionInvalidResponse(BaiduAdapter adapter){
        this.adapter= adapter;
    }
    public void onSessionInvalid(int resultCode, String message, Void data) {

        if (resultCode == 0) {
            Toast.makeText(adapter.baseContext, "\u4f1a\u8bdd\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", Toast.LENGTH_SHORT).show();
            adapter.getSdkCallback().onLogout();
        }
    }

    @Override
    public void onResponse(int statuscode, String content, Void extradata) {
        // Passes the IResponse arguments unchanged to onSessionInvalid.
        onSessionInvalid(statuscode, content,extradata);
    }
}
