/*
 * Base for channel adapters that keeps the game's OnSDKListener from init and passes it to each
 * abstract channel step (init, login, logout, exit, pay), so each channel reports results straight
 * to the game. Role reports and token checks go as form POSTs to the configured serverUrl through
 * post, each on its own thread. checkToken shows a loading dialog first and answers its
 * TokenListener on the UI thread. init must run before the other calls, since the listener is null
 * until then. Settings are read from the class path on the first getChannelConfig call and reused
 * after that.
 */
package com.zenravex.sdkall.frame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.zenravex.sdkall.frame.config.ChannelConfig;
import com.zenravex.sdkall.frame.eneity.GamePayInfo;
import com.zenravex.sdkall.frame.eneity.TokenCheckResult;
import com.zenravex.sdkall.frame.eneity.TokenRequest;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.GameListener;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.listener.TokenListener;
import com.zenravex.sdkall.frame.request.RequestHandler;
import com.zenravex.sdkall.frame.util.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Base of every channel adapter: keeps the game's listener, turns the manager's calls into the
 * channel's, and talks to the back end named by serverUrl in the channel settings.
 */
public abstract class SdkAdapterBase implements RequestHandler {
    /**
     * Must be an Activity: checkToken casts it so it can hand its result back on the UI thread.
     */
    public Context baseContext;
    private OnSDKListener sdkCallback;
    private ChannelConfig channelConfig;
    /**
     * Dialog opened by checkToken, or null when none is open; dismissLoading closes it and clears
     * this field.
     */
    private ProgressDialog loading;

    public SdkAdapterBase(Context context) {
        baseContext = context;
    }

    @Override
    public void init(SDKInitInfo initInfo, OnSDKListener sdkListener) {
        // Stored before channelInit, so the channel's init can already report through
        // getSdkCallback.
        sdkCallback = sdkListener;
        Logger.log("channelId = " + getChannelId() + ", sdkVersion = " + getSdkVersion());
        channelInit(getSdkCallback());
    }

    /**
     * Hands out the game's listener typed as GameListener; it returns null before init.
     */
    public GameListener getSdkCallback() {
        return sdkCallback;
    }

    @Override
    public void login() {
        channelLogin(getSdkCallback());
    }

    @Override
    public void logout() {
        channelLogout(getSdkCallback());
    }

    @Override
    public void exit() {
        channelExit(getSdkCallback());
    }

    @Override
    public void pay(SDKPaymentInfo paymentInfo) {
        // Only product name, order id and ratio are copied; the channel gets the amount from
        // paymentInfo, which is passed along too.
        GamePayInfo gamePayInfo = new GamePayInfo();
        gamePayInfo.productName = paymentInfo.getProductName();
        gamePayInfo.orderId = paymentInfo.getOrderId();
        gamePayInfo.ratio = paymentInfo.getRatio();
        channelPay(paymentInfo, gamePayInfo, getSdkCallback());
    }

    @Override
    public void showUserCenter() {
        // For a channel without a user center, this call only writes a log line.
        if (!hasUserCenter()) {
            Logger.log("channel " + getChannelId() + " has no user center");
        }
    }

    @Override
    public void submitRoleInfo(final GameRoleInfo roleInfo) {
        // Runs on a new thread so the network call stays off the caller's thread. The logged value
        // is the HTTP status in slot 0, any exception is only logged, and the game gets no
        // callback either way.
        new Thread(() -> {
            try {
                Logger.log("submitRoleInfo: " + post("submitRoleInfo", "roleId", roleInfo.getRoleId(),
                        "roleName", roleInfo.getRoleName(), "roleLevel", roleInfo.getRoleLevel(),
                        "serverId", roleInfo.getServerId(), "channelId", "" + getChannelId())[0]);
            } catch (Exception e) {
                Logger.log("submitRoleInfo fail: " + e);
            }
        }).start();
    }

    /**
     * Posts the token to the back end off the main thread, with a loading dialog meanwhile, and
     * answers on the UI thread.
     */
    protected void checkToken(final TokenRequest tokenRequest, final TokenListener listener) {
        // Shown on the calling thread before the request starts, so callers invoke checkToken from
        // the UI thread.
        loading = ProgressDialog.show(baseContext, null, null, true, false);
        // A baseContext that is not an Activity throws ClassCastException here, after the dialog
        // is already up.
        final Activity activity = (Activity) baseContext;
        new Thread(() -> {
            TokenCheckResult result = null;
            // Stays -1 when the request fails before a status is parsed.
            int status = -1;
            try {
                String[] answer = post("checkToken", "type", tokenRequest.type,
                        "token", tokenRequest.token, "channelId", "" + getChannelId());
                status = Integer.parseInt(answer[0]);
                // Only a 200 creates a result; any other status or exception leaves result null,
                // which becomes onFailure. A 200 body without userInfo still gives a result with
                // userInfo null, and {"userInfo":{"uid":null}} gives uid null through the isNull
                // check.
                if (status == 200) {
                    JSONObject userInfo = new JSONObject(answer[1]).optJSONObject("userInfo");
                    result = new TokenCheckResult();
                    if (userInfo != null) {
                        result.userInfo = new TokenCheckResult.UserInfo();
                        result.userInfo.uid = userInfo.isNull("uid") ? null : userInfo.getString("uid");
                    }
                }
            } catch (Exception e) {
                Logger.log("checkToken fail: " + e);
            }
            // Copied into final locals so the UI-thread lambda can capture them.
            final TokenCheckResult checked = result;
            final int statusCode = status;
            // The success path closes the dialog before calling onSuccess, whose status is 200
            // there.
            activity.runOnUiThread(() -> {
                if (checked == null) {
                    listener.onFailure();
                } else {
                    dismissLoading();
                    listener.onSuccess(checked, statusCode);
                }
            });
        }).start();
    }

    /**
     * A form POST to serverUrl + path; answers the status and the body.
     */
    private String[] post(String path, String... fields) throws Exception {
        // Fields alternate name and value, so ("a","x y","b","1") becomes a=x+y&b=1. Values are
        // URL-encoded as UTF-8 but names are not, a null value is sent as the text null, and an
        // odd count throws ArrayIndexOutOfBoundsException.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1] + "", "UTF-8"));
        }
        // serverUrl and path are joined with no separator, so serverUrl must already end with the
        // one the path needs.
        HttpURLConnection connection = (HttpURLConnection) new URL(getChannelConfig().serverUrl + path)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Ten-second connect and read timeouts limit how long the worker thread waits on an
        // unreachable back end.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The body is read only for a 200, so any other status comes back with an empty body.
        int status = connection.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (status == 200) {
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies in 4 KB chunks until read reports end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
        }
        connection.disconnect();
        // Slot 0 holds the status as text, which callers parse back to an int; slot 1 holds the
        // UTF-8 body.
        return new String[]{"" + status, body.toString("UTF-8")};
    }

    /**
     * Clearing the field makes a repeat call do nothing.
     */
    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    public void destroy() {
        // Closes any dialog a pending token check left open.
        dismissLoading();
    }

    /**
     * Created on first use and then reused, so changes to the returned object stay for this
     * adapter; the tests rely on this when they blank appId.
     */
    protected ChannelConfig getChannelConfig() {
        if (channelConfig == null) {
            channelConfig = new ChannelConfig();
        }
        return channelConfig;
    }

    protected boolean isLandscape() {
        return baseContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Empty defaults for channels that don't need these hooks; onResume, onPause and onStop stay
     * abstract from RequestHandler.
     */
    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Lifecycle hooks beyond RequestHandler that every channel must implement.
     */
    public abstract void onCreate(Activity activity);

    public abstract void onRestart(Activity activity);

    /**
     * Called by init with the game's listener; the channel reports init success or failure through
     * it.
     */
    public abstract void channelInit(GameListener callbackListener);

    public abstract void channelLogin(GameListener callbackListener);

    public abstract void channelLogout(GameListener callbackListener);

    public abstract void channelExit(GameListener callbackListener);

    public abstract void channelPay(SDKPaymentInfo sdkPaymentInfo, GamePayInfo gamePayInfo,
                                    GameListener callbackListener);

    /**
     * Sent as text in role reports and token checks; the tests expect 88 for their channel.
     */
    public abstract int getChannelId();

    public abstract String getSdkVersion();

    /**
     * Read by showUserCenter.
     */
    public abstract boolean hasUserCenter();
}
