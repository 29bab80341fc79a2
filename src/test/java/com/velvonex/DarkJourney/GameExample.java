/*
 * Runs one full game session against a local BackendServer bound to serverUrl's port: init, login,
 * pay, role report, user center, logout, exit and destroy. Every callback is printed through
 * GameCallbacks, and the role the server recorded is printed at the end. Nothing is asserted; the
 * output is the printed text.
 */
package com.velvonex.DarkJourney;

import android.app.Activity;

import com.zenravex.sdkall.GameCallbacks;
import com.zenravex.sdkall.frame.IXXwanSdkAllManager;
import com.zenravex.sdkall.frame.config.ChannelConfig;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

/**
 * The game's part, run by `mvn -q test -Dtest=GameExample`: every call a game makes, in order,
 * against the back-end stand-in, printing each callback.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        // URL.getPort gives -1 when serverUrl has no explicit port, and binding would then fail.
        BackendServer server = new BackendServer(new URL(new ChannelConfig().serverUrl).getPort());
        try {
            GameCallbacks callbacks = new GameCallbacks();
            SDKInitInfo info = new SDKInitInfo();
            info.setmCtx(Robolectric.buildActivity(Activity.class).setup().get());
            IXXwanSdkAllManager.sdkInit(info, callbacks.listener);
            IXXwanSdkAllManager manager = IXXwanSdkAllManager.getInstance();

            manager.sdkLogin();
            // Login answers asynchronously after the token check. Waiting for two callbacks covers
            // the init success that was never cleared plus the login result, and the main looper
            // is idled meanwhile so runOnUiThread posts run.
            callbacks.await(2);

            SDKPaymentInfo payment = new SDKPaymentInfo();
            payment.setProductName("60 gems");
            payment.setOrderId("DJ-0001");
            payment.setMoney(6);
            payment.setRatio(10);
            manager.sdkPay(payment);

            GameRoleInfo role = new GameRoleInfo();
            role.setRoleId("1001");
            role.setRoleName("Wanderer");
            role.setRoleLevel("12");
            role.setServerId("s1");
            manager.sdkRoleInfo(role);
            // The report is posted from a background thread, so this polls up to 1000 times at 10
            // ms, about ten seconds, until the server has recorded it.
            for (int i = 0; i < 1000 && server.roles.isEmpty(); i++) {
                Thread.sleep(10);
            }
            System.out.println("back end recorded role: " + server.roles);

            // The user center call only logs for this channel, while logout and exit each print a
            // callback.
            manager.showUserCenter();
            manager.sdkLogout();
            manager.sdkExit();
            manager.sdkDestroy();
        } finally {
            // Stops the server even when a call throws, which frees the port for the next run.
            server.stop();
        }
    }
}
