package com.zenravex.sdkall.frame.listener;

/**
 * Answer of the back end's token check.
 */
public interface TokenListener {

    void onSuccess(Object result, int statuscode);

    void onFailure();
}
