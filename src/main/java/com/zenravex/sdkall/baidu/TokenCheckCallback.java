/*
 * Finishes login after BaiduAdapter.verifyToken submits the token through checkToken. onFailure
 * dismisses the loading state and fails login with -26. onSuccess casts the result to
 * TokenCheckResult and reports login success, with the uid used as both user id and user name.
 */
package com.zenravex.sdkall.baidu;

import com.zenravex.sdkall.frame.eneity.TokenCheckResult;
import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;
import com.zenravex.sdkall.frame.listener.TokenListener;

class TokenCheckCallback implements TokenListener {
    final BaiduAdapter adapter;

    TokenCheckCallback(BaiduAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure() {
        adapter.dismissLoading();
        adapter.getSdkCallback().onLoginFailed("checktoken Fail", -26);
    }

    @Override
    public void onSuccess(Object result, int statuscode) {

        // The cast throws ClassCastException if any other type is passed, while null passes the
        // cast and is handled by the check below.
        TokenCheckResult tokenCheckResult = (TokenCheckResult) result;
        // A null result, missing user info or a null or empty uid counts as a failed login.
        if (tokenCheckResult == null || tokenCheckResult.userInfo == null || tokenCheckResult.userInfo.uid == null
                || "".equals(tokenCheckResult.userInfo.uid)) {
            adapter.getSdkCallback().onLoginFailed("uid == null", -26);
        } else {
            CallbackInfo callBackInfo = new CallbackInfo();
            callBackInfo.userId = tokenCheckResult.userInfo.uid;
            callBackInfo.userName = tokenCheckResult.userInfo.uid;
            adapter.getSdkCallback().onLoginSuccess(callBackInfo);
        }
    }
}
