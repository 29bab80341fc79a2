/*
 * Routes the BDGameSDK init result. Code 0 calls adapter.initAdPage and every other code calls
 * adapter.onInitFailed, so each init attempt ends in exactly one of the two.
 */
package com.zenravex.sdkall.baidu;

import com.baidu.gamesdk.IResponse;
import com.zenravex.sdkall.frame.util.Logger;

class InitResponse implements IResponse<Void>{
    final BaiduAdapter adapter;
    InitResponse(BaiduAdapter adapter){
        this.adapter = adapter;
    }

    public void onInitResult(int resultCode, String message, Void data) {
        /**
         * 注意：请使用resultCode进行判断，不要单独使用message进行判断。
         */
        Logger.log("arg1 = "+message);
        switch (resultCode) {
            case 0:/*初始化成功*/
                adapter.initAdPage();
                break;
            default:
                adapter.onInitFailed();
                break;
        }
    }

    @Override
    public void onResponse(int statuscode, String content, Void extradata) {
        // This is the IResponse entry point, and it passes its arguments straight to onInitResult.
        onInitResult(statuscode, content,extradata);
    }
}
