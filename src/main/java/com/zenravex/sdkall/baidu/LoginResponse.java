/*
 * Handles the BDGameSDK login result for BaiduAdapter.channelLogin. On success it reads the uid
 * and access token from the SDK and passes the token to adapter.verifyToken, so success is
 * reported only after the token check. Cancel and failure go straight to the listener given at
 * login.
 */
package com.zenravex.sdkall.baidu;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.zenravex.sdkall.frame.util.Logger;
import com.zenravex.sdkall.frame.listener.GameListener;

class LoginResponse implements IResponse<Void> {
    final BaiduAdapter adapter;
    final GameListener listener;
    LoginResponse(BaiduAdapter adapter, GameListener callbackListener){
        this.adapter= adapter;
        this.listener=callbackListener;
    }
    @Override
    public void onResponse(int statuscode, String content,
                           Void extradata) {
        onLoginResult(statuscode,content,extradata);

    }

    public
    void onLoginResult(int resultCode, String message, Void data) {
        Logger.log("\u767b\u5f55\u56de\u8c03", "-------------------------arg1 ="+message+" ,arg0="+resultCode);
        // -20 maps to LOGIN_CANCEL, and -21 and every other non-zero code map to LOGIN_FAIL, all
        // with code -26.
        switch (resultCode) {
            case 0:// 登录成功
                String uid = BDGameSDK.getLoginUid();
                String token = BDGameSDK.getLoginAccessToken();
                Logger.log("uid = " + uid);
                Logger.log("token = " + (token == null ? "null" : "***"));
                adapter.verifyToken(token);
                break;
            case -20:// 取消登录

                listener.onLoginFailed("LOGIN_CANCEL", -26);
                break;
            case -21:// 登录失败
            default:
                listener.onLoginFailed("LOGIN_FAIL", -26);
                break;
        }
    }

}
