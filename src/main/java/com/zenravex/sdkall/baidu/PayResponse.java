/*
 * Maps the BDGameSDK pay result onto the adapter's SDK callback. Codes 0 and -32 both report
 * onPaySuccess with an empty string, and -32 also shows a toast through PayToastRunnable. Codes
 * -30 and -31 report onPayFailed with -36, and any other code reports nothing.
 */
package com.zenravex.sdkall.baidu;

import android.app.Activity;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.zenravex.sdkall.frame.util.Logger;

class PayResponse implements IResponse<PayOrderInfo> {
    final BaiduAdapter adapter;
    PayResponse(BaiduAdapter adapter){
        this.adapter= adapter;
    }
    public void onPayResult(int resultCode, String message,
                            PayOrderInfo payOrderInfo) {
        /**
         * 注意：请使用resultCode进行判断，不要单独使用message进行判断。
         */
        Logger.log("arg0", resultCode + "");
        Logger.log("arg1", message + "");
        switch (resultCode) {
            case 0:// 成功
                adapter.getSdkCallback().onPaySuccess("");
                break;
            case -30:// 用户中途取消
                adapter.getSdkCallback().onPayFailed("PAY_CANCEL", -36);

                break;
            case -31:// 失败
                adapter.getSdkCallback().onPayFailed("PAY_FAIL", -36);
                break;
            case -32:// 支付提交
                ((Activity) adapter.baseContext).runOnUiThread(new PayToastRunnable(this));
                // 请等待提交至相关服务器，并最终以服务器返回状态作为是否支付成功的依据。
                adapter.getSdkCallback().onPaySuccess("");
                break;
        }

    }

    @Override
    public void onResponse(int statuscode, String content,
                           PayOrderInfo extradata) {
        onPayResult(statuscode,content,extradata);
    }
}
