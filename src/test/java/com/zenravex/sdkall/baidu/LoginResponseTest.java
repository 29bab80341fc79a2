/*
 * Checks that LoginResponse and BaiduAdapter.verifyToken turn both a cancelled login and a token
 * whose session has ended into onLoginFailed with code -26.
 */
package com.zenravex.sdkall.baidu;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.zenravex.sdkall.GameCallbacks;
import com.zenravex.sdkall.frame.config.ChannelConfig;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class LoginResponseTest {

    @Test
    public void cancelledLoginAndEndedSessionFailTheLogin() throws Exception {
        GameCallbacks callbacks = new GameCallbacks();
        BaiduAdapter adapter = new BaiduAdapter(Robolectric.buildActivity(Activity.class).setup().get());
        adapter.init(new SDKInitInfo(), callbacks.listener);
        // Drops the init callback so the list holds only the login results.
        callbacks.calls.clear();

        // Result code -20 is expected to produce onLoginFailed LOGIN_CANCEL -26.
        new LoginResponse(adapter, callbacks.listener).onResponse(-20, "cancel", null);
        assertEquals(asList("onLoginFailed LOGIN_CANCEL -26"), callbacks.calls);

        BackendServer server = new BackendServer(new URL(new ChannelConfig().serverUrl).getPort());
        try {
            // Signs in and then logs out, so the token names an ended session and the back end
            // answers a null uid.
            BDGameSDK.login((code, message, data) -> { });
            String token = BDGameSDK.getLoginAccessToken();
            BDGameSDK.logout();
            adapter.verifyToken(token);
            // verifyToken answers asynchronously, so this awaits a second entry; index 1 skips the
            // earlier cancel failure.
            assertEquals("onLoginFailed uid == null -26", callbacks.await(2).get(1));
        } finally {
            server.stop();
        }
    }
}
