/*
 * Handles the account-switch listener registered in BaiduAdapter.initAdPage. Code -20 reports
 * onSwitchAccountFailed with LOGIN_CANCEL and -26. Code 0 and every other code report onLogout, so
 * the game treats both a finished switch and any other outcome as a logout.
 */
package com.zenravex.sdkall.baidu;

import com.baidu.gamesdk.IResponse;
import com.zenravex.sdkall.frame.util.Logger;

class SwitchAccountResponse implements IResponse<Void> {
    final BaiduAdapter adapter;
    SwitchAccountResponse(BaiduAdapter adapter){
        this.adapter= adapter;
    }
    public void onSwitchAccountResult(int resultCode, String message, Void data) {
        switch (resultCode) {
            case 0:
                Logger.log("\u5207\u6362\u8d26\u53f7\u6210\u529f");
                adapter.getSdkCallback().onLogout();
                break;
            case -20:
                adapter.getSdkCallback().onSwitchAccountFailed("LOGIN_CANCEL", -26);
                break;
            default:
                adapter.getSdkCallback().onLogout();
                break;
        }
    }

    @Override
    public void onResponse(int statuscode, String content, Void extradata) {
        onSwitchAccountResult(statuscode, content,extradata);
    }
}
