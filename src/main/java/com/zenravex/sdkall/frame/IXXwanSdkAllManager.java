/*
 * Gives the game a static entry point. sdkInit builds the channel manager by reflection, and its
 * constructor stores the channel adapter in the static sdkReuqest before init info and listener
 * are handed over. Later calls reach instance methods through getInstance() and forward to
 * sdkReuqest. instance, sdkReuqest and mCtx are static, so one adapter and one activity are shared
 * process-wide. sdkDestroy clears sdkReuqest, and the next onPause or onStop then clears instance.
 */
package com.zenravex.sdkall.frame;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zenravex.sdkall.frame.request.RequestHandler;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

import java.lang.reflect.Constructor;

/**
 * <p>
 * 该类是{@link com.zenravex.sdkall} 的统一入口类，游戏回调通过{@link OnSDKListener}传入
 * </P>
 */

public class IXXwanSdkAllManager {

    /**
     * Set by the constructor, so the subclass object created by reflection in sdkInit also becomes
     * the shared instance.
     */
    protected static IXXwanSdkAllManager instance;
    /**
     * Holds the channel adapter that every forwarding method uses; ZenraVexManager's constructor
     * sets it and sdkDestroy clears it.
     */
    protected static RequestHandler sdkReuqest;
    protected static Activity mCtx;

    protected IXXwanSdkAllManager() {
        instance = this;
    }


    /**
     * With no instance this returns a new base-class object, which its constructor also stores,
     * and that object forwards to whatever sdkReuqest holds.
     */
    public static IXXwanSdkAllManager getInstance() {
        return instance == null ? new IXXwanSdkAllManager() : instance;
    }


    /**
     * 入口
     *
     * @param initInfo    初始化需要的参数
     * @param sdkListener 初始化状态回调，及各类回调，如登录.
     */
    public static void sdkInit(SDKInitInfo initInfo, OnSDKListener sdkListener) {
        // Each missing argument is only logged and init returns, so the game listener gets no
        // failure callback.
        if (initInfo == null) {
            Log.d("ZenraVexSDKALL", "initInfo == null ");
            return;
        } else if (sdkListener == null) {
            Log.d("ZenraVexSDKALL", "sdkListener == null ");
            return;
        } else if (initInfo.getmCtx() == null) {
            Log.d("ZenraVexSDKALL", "initInfo's context == null ");
            return;
        }

        // The context is cast to Activity and stored before the adapter is built, because the
        // ZenraVexManager constructor reads mCtx.
        mCtx = (Activity) initInfo.getmCtx();

        // The adapter is built once, so a repeat sdkInit reuses it and only calls init again.
        // After sdkDestroy it is null and is rebuilt here.
        if (sdkReuqest == null) {

            try {
                // 通过反射创建XXwanManager，由其构造方法设置sdkReuqest
                Class<?> clazz = Class.forName("com.zenravex.sdkall.ZenraVexManager");

                Constructor<?> constructor = clazz.getDeclaredConstructor();
                // The constructor is private, so it has to be made accessible before newInstance.
                constructor.setAccessible(true);

                constructor.newInstance();

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("ZenraVexSDKALL", "Exception in init ZenraVexManager");
            }

        }

        // Reflection failures are only logged above, so a failed adapter construction shows up
        // here as a NullPointerException thrown to the caller.
        if (sdkReuqest == null) {
            throw new NullPointerException("sdkReuqest == null because "
                    + " please newinstance sdkReqest in ZenraVexManager()");
        } else {
            sdkReuqest.init(initInfo, sdkListener);
        }

    }

    /**
     * 对应各个activity的生命周期
     *
     * @param activity
     */

    public void onResume(Activity activity) {
        // onResume and onStart skip forwarding while the adapter is null instead of throwing as
        // the action methods do.
        if (instance == null) {
            Log.d("ZenraVexSDKALL", "instance == null");
        } else if (sdkReuqest != null) {
            sdkReuqest.onResume(activity);
        }

    }

    public void onStart(Activity activity) {
        if (instance == null) {
            Log.d("ZenraVexSDKALL", "instance == null");
        } else if (sdkReuqest != null) {
            sdkReuqest.onStart(activity);
        }

    }

    public void onPause(Activity activity) {
        // After sdkDestroy the adapter is null. The first pause or stop then clears instance as
        // well, so the next getInstance() creates a fresh object.
        if (sdkReuqest == null) {
            Log.d("ZenraVexSDKALL", "onPause---- After sdkDestroy ");
            instance = null;
        } else {
            sdkReuqest.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        if (sdkReuqest == null) {
            Log.d("ZenraVexSDKALL", "onStop---- After sdkDestroy ");
            instance = null;
        } else {
            sdkReuqest.onStop(activity);
        }
    }

    /**
     * Requires sdkInit first: a null instance throws IllegalStateException, and a null sdkReuqest
     * after sdkDestroy throws NullPointerException at the forwarding call.
     */
    public void onNewIntent(Activity activity, Intent intent) {
        if (instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        sdkReuqest.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        sdkReuqest.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 调用登录
     */
    public void sdkLogin() {
        if (instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }

        sdkReuqest.login();
    }

    /**
     * 调用注销
     */
    public void sdkLogout() {
        if (instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }

        sdkReuqest.logout();
    }

    /**
     * 调用支付
     *
     * @param paymentinfo
     */
    public void sdkPay(SDKPaymentInfo paymentinfo) {
        if (instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        sdkReuqest.pay(paymentinfo);
    }


    /**
     * 调用用户中心
     */
    public void showUserCenter() {
        if (instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        sdkReuqest.showUserCenter();
    }

    /**
     * 调用退出
     */
    public void sdkExit() {
        if (instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        sdkReuqest.exit();
    }


    /**
     * 游戏角色上报
     *
     * @param roleInfo
     */
    public void sdkRoleInfo(GameRoleInfo roleInfo) {
        if (instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        sdkReuqest.submitRoleInfo(roleInfo);

    }

    public void sdkDestroy() {
        if (instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }

        // The adapter's destroy runs before the reference is dropped, and for BaiduAdapter this
        // also destroys its ad page. A later sdkInit rebuilds the adapter through reflection.
        sdkReuqest.destroy();
        sdkReuqest = null;
    }

}
