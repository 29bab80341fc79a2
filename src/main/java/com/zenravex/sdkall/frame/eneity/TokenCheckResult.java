package com.zenravex.sdkall.frame.eneity;

/**
 * The back end's answer to a token check: {"userInfo":{"uid":"…"}}.
 */
public class TokenCheckResult {
    public UserInfo userInfo;

    public static class UserInfo {
        public String uid;
    }
}
