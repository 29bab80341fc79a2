/*
 * Adapts BDGameSDK to the framework's SdkAdapterBase. channelInit checks the config and starts the
 * SDK, and InitResponse then calls initAdPage. initAdPage reports init success, registers the
 * account-switch and session listeners and creates the ad page. Login, pay and session events come
 * back through the small response classes in this package, which report through this adapter's
 * getSdkCallback(). The lifecycle methods forward to adPage only after init has succeeded, and
 * always to analytics.
 */
package com.zenravex.sdkall.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.platformsdk.PayOrderInfo;
import com.zenravex.sdkall.frame.SdkAdapterBase;
import com.zenravex.sdkall.frame.config.SdkSettings;
import com.zenravex.sdkall.frame.util.Logger;
import com.zenravex.sdkall.frame.eneity.GamePayInfo;
import com.zenravex.sdkall.frame.eneity.TokenRequest;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.GameListener;

public class BaiduAdapter extends SdkAdapterBase {
    private Context context;
    private ActivityAdPage adPage;
    private ActivityAnalytics analytics;

    public BaiduAdapter(Context ctx) {
        super(ctx);
        context = ctx;
        // Clears the framework's float and splash flags for this channel in the constructor, ahead
        // of channelInit.
        SdkSettings.getInstance().setFloatEnabled(false);
        SdkSettings.getInstance().setSplashEnabled(false);
        // The cast requires the context passed in to be an Activity; any other Context throws
        // ClassCastException here.
        analytics = new ActivityAnalytics((Activity) ctx);

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        if (adPage != null) {
            adPage.onResume();
        }

        // analytics is created in the constructor, so unlike adPage it needs no null check.
        analytics.onResume();
    }

    @Override
    public void onPause(Activity activity) {
        if (adPage != null) {
            adPage.onPause();
        }
        analytics.onPause();
    }

    @Override
    public void onStop(Activity activity) {
        if (adPage != null) {
            adPage.onStop();
        }
    }

    @Override
    public void channelPay(SDKPaymentInfo sdkPaymentInfo, GamePayInfo gamePayInfo,
                  GameListener callbackListener) {
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        // 设置商品名称
        payOrderInfo.setProductName(gamePayInfo.productName);
        // 设置CP订单号
        payOrderInfo.setCooperatorOrderSerial(gamePayInfo.orderId);
        // getMoney() is scaled by 100 and truncated to a whole cent count, so 6.0 gives 600.
        payOrderInfo.setTotalPriceCent(Long.valueOf((long) (sdkPaymentInfo.getMoney() * 100)));
        payOrderInfo.setExtInfo(gamePayInfo.orderId);

        // 设置RMB与游戏币比例，如填写10，表示1元人民币可兑换10个金币
        payOrderInfo.setRatio(gamePayInfo.ratio);
        // The result reaches PayResponse, which reports through getSdkCallback(); callbackListener
        // is not used in this method.
        BDGameSDK.pay(payOrderInfo, "", new PayResponse(this));
    }


    @Override
    public void channelInit(GameListener callbackListener) {
        // 多酷游戏 default init
        String duokuAppInfo = getChannelConfig().duokuAppInfo;
        Logger.log("ZenraVexSDKALL", duokuAppInfo + "");
        // For a non-null value, the old-SDK setup runs unless the value is exactly "0" or empty. A
        // value such as "a,b" is split at the comma into the two arguments "a" and "b".
        if (duokuAppInfo == null || !("0".equals(duokuAppInfo) || "".equals(duokuAppInfo))) {
            // 配置为0或空时不开启多酷
            try {
                // A value with no comma throws ArrayIndexOutOfBoundsException, which the catch
                // turns into a log line so that init carries on.
                BDGameSDK.oldDKSdkSetting(duokuAppInfo.split(",")[0], duokuAppInfo.split(",")[1]);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("ZenraVexSDKALL", "get the duokuappinfo fail or duokuappinfo format is a mistake");
            }
        }

        String appid = getChannelConfig().appId;
        String appkey = getChannelConfig().appKey;
        // A missing app id or app key ends init through onInitFailed, and BDGameSDK.init is not
        // called.
        if (appid == null || "".equals(appid)) {
            // appid error
            Logger.log("appid", appid);
            onInitFailed();
            return;
        } else if (appkey == null || "".equals(appkey)) {
            // appkey error
            Logger.log("appkey", appkey);
            onInitFailed();
            return;
        }
        BDGameSDKSetting settings = new BDGameSDKSetting();
        // A non-numeric appId throws NumberFormatException out of channelInit.
        settings.setAppID(Integer.valueOf(appid));
        settings.setAppKey(appkey);
        if (isLandscape()) {
            /*横屏*/
            settings.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        } else {
            /*竖屏*/
            settings
                    .setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        }
        // InitResponse receives the result and calls initAdPage on code 0 or onInitFailed on any
        // other code.
        BDGameSDK.init((Activity) baseContext, settings, new InitResponse(this));


    }

    /**
     * Called by LoginResponse after a successful SDK login. An empty or null token fails login at
     * once with -26. Otherwise the token is sent through checkToken with type "1", and
     * TokenCheckCallback turns the answer into login success or failure.
     */
    protected void verifyToken(String token) {
        if (token == null || "".equals(token)) {
            getSdkCallback().onLoginFailed("token == null", -26);
        } else {
            TokenRequest tokenRequest = new TokenRequest();
            tokenRequest.type = "1";
            tokenRequest.token = token;
            checkToken(tokenRequest, new TokenCheckCallback(this));
        }
    }

    protected void registerSessionListener() {
        BDGameSDK.setSessionInvalidListener(new SessionInvalidResponse(this));
    }

    public void onInitFailed() {

        getSdkCallback().onInitFailed("\u521d\u59cb\u5316\u5931\u8d25", -12);
    }

    @Override
    public void channelLogin(GameListener callbackListener) {
        // Cancel and failure go to callbackListener through LoginResponse, but a successful login
        // ends in TokenCheckCallback, which reports through getSdkCallback().
        BDGameSDK.login(new LoginResponse(this, callbackListener));
    }

    protected void registerSwitchAccountListener() {
        BDGameSDK.setSuspendWindowChangeAccountListener(new SwitchAccountResponse(this));
    }

    @Override
    public void channelLogout(GameListener callbackListener) {
        BDGameSDK.logout();
        callbackListener.onLogout();
    }

    @Override
    public void channelExit(GameListener callbackListener) {
        callbackListener.onExit();
        BDGameSDK.destroy();
    }

    @Override
    public int getChannelId() {
        return 88;
    }

    /**
     * Runs only after InitResponse sees code 0. It reports init success first, then registers both
     * listeners, then creates adPage. From that point the lifecycle forwarders reach the ad page.
     */
    public void initAdPage() {
        getSdkCallback().onInitSuccess();
        registerSwitchAccountListener();
        registerSessionListener();
        adPage = new ActivityAdPage((Activity) baseContext, new AdPageListener(this));
    }

    @Override
    public String getSdkVersion() {
        return "3.1.2";
    }

    @Override
    public boolean hasUserCenter() {

        return false;
    }

    @Override
    public void destroy() {
        // Destroys the ad page before the base-class teardown; this is skipped if init never
        // succeeded.
        if (adPage != null) {
            adPage.onDestroy();
        }
        super.destroy();
    }


}
