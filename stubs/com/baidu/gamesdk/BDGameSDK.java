// Stand-in for Baidu's game SDK (not served by any registry; a sign-in, billing and ad service).
// Plain: init always succeeds, login signs in a new local account with a fresh access token, pay
// answers -31 (unpaid) unless a test has called setPayResult, and the event listeners are kept in
// public fields that a test can fire.
package com.baidu.gamesdk;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BDGameSDK {
    public static PayOrderInfo lastOrder;
    public static IResponse<Void> sessionInvalidListener;
    public static IResponse<Void> changeAccountListener;

    /** Access token to uid of each signed-in session. */
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();
    private static int accounts;
    private static String loginUid;
    private static String loginAccessToken;
    private static int payResult = -31;
    private static String[] duokuAppInfo;

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        response.onResponse(0, "init success", null);
    }

    public static void oldDKSdkSetting(String appId, String appKey) {
        duokuAppInfo = new String[]{appId, appKey};
    }

    public static void login(IResponse<Void> response) {
        loginUid = String.valueOf(10000 + ++accounts);
        loginAccessToken = UUID.randomUUID().toString();
        sessions.put(loginAccessToken, loginUid);
        response.onResponse(0, "login success", null);
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return loginAccessToken;
    }

    public static void logout() {
        if (loginAccessToken != null) {
            sessions.remove(loginAccessToken);
        }
        loginUid = null;
        loginAccessToken = null;
    }

    /** The uid signed in with this token, or null when it is unknown or its session ended. */
    public static String uidOf(String token) {
        return token == null ? null : sessions.get(token);
    }

    public static void pay(PayOrderInfo order, String extra, IResponse<PayOrderInfo> response) {
        lastOrder = order;
        response.onResponse(payResult, "pay", order);
    }

    public static void setPayResult(int resultCode) {
        payResult = resultCode;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void destroy() {
        sessionInvalidListener = null;
        changeAccountListener = null;
    }
}
