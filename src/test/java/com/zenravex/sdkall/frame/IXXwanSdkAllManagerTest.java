/*
 * Drives IXXwanSdkAllManager end to end with its BDGameSDK-backed adapter under Robolectric,
 * checking each callback text the game receives. Every test starts with a null instance and
 * request handler, so sdkInit builds a fresh adapter. Tests that need the back end start a
 * BackendServer on serverUrl's port. tearDown resets the static pay result and stops the server,
 * because BDGameSDK and the port outlive a single test.
 */
package com.zenravex.sdkall.frame;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.zenravex.sdkall.GameCallbacks;
import com.zenravex.sdkall.frame.config.ChannelConfig;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IXXwanSdkAllManagerTest {
    private final GameCallbacks callbacks = new GameCallbacks();
    private final SDKInitInfo info = new SDKInitInfo();
    private BackendServer server;

    @Before
    public void setUp() {
        // Resets the manager's static singleton and adapter so no state carries over; both fields
        // are reachable from this package.
        IXXwanSdkAllManager.instance = null;
        IXXwanSdkAllManager.sdkReuqest = null;
        info.setmCtx(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void tearDown() {
        // BDGameSDK keeps the pay result in a static field, so this puts back its default of -31.
        BDGameSDK.setPayResult(-31);
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Inits and then clears the onInitSuccess entry, so each test's assertions list only the calls
     * it makes itself.
     */
    private IXXwanSdkAllManager init() throws Exception {
        IXXwanSdkAllManager.sdkInit(info, callbacks.listener);
        callbacks.calls.clear();
        return IXXwanSdkAllManager.getInstance();
    }

    private void startServer() throws Exception {
        server = new BackendServer(new URL(new ChannelConfig().serverUrl).getPort());
    }

    @Test
    public void initReportsSuccessAndFailsOnEmptyAppIdOrMissingListener() {
        IXXwanSdkAllManager.sdkInit(info, callbacks.listener);
        assertEquals(asList("onInitSuccess"), callbacks.calls);

        ((SdkAdapterBase) IXXwanSdkAllManager.sdkReuqest).getChannelConfig().appId = "";
        IXXwanSdkAllManager.sdkInit(info, callbacks.listener);
        assertEquals(asList("onInitSuccess", "onInitFailed \u521d\u59cb\u5316\u5931\u8d25 -12"),
                callbacks.calls);

        // Neither a null listener nor a null init info produces a callback, so the list keeps its
        // two entries.
        IXXwanSdkAllManager.sdkInit(info, null);
        IXXwanSdkAllManager.sdkInit(null, callbacks.listener);
        assertEquals(2, callbacks.calls.size());
    }

    @Test
    public void loginChecksTheTokenWithTheBackEnd() throws Exception {
        startServer();
        init().sdkLogin();
        // checkToken opens the loading dialog before posting, and the success path closes it
        // before onLoginSuccess.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String uid = BDGameSDK.getLoginUid();
        // The back end answers the uid that BDGameSDK signed in, and the expected userId/userName
        // text is that uid on both sides.
        assertEquals(asList("onLoginSuccess " + uid + "/" + uid), callbacks.await(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginFailsWhenTheBackEndIsUnreachable() throws Exception {
        // No server is running, so the post fails, checkToken takes the onFailure path and the
        // game sees checktoken Fail -26 with the dialog closed.
        init().sdkLogin();
        assertEquals(asList("onLoginFailed checktoken Fail -26"), callbacks.await(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void payMakesABaiduOrderAndReportsItsAnswer() throws Exception {
        SDKPaymentInfo payment = new SDKPaymentInfo();
        payment.setProductName("gems");
        payment.setOrderId("order-1");
        payment.setMoney(6);
        payment.setRatio(10);
        IXXwanSdkAllManager manager = init();

        manager.sdkPay(payment);
        PayOrderInfo order = BDGameSDK.lastOrder;
        // Money 6 is expected as 600 in getTotalPriceCent, and the order id is expected both as
        // serial and as extra info.
        assertEquals(asList("gems", "order-1", 600L, "order-1", 10), asList(order.getProductName(),
                order.getCooperatorOrderSerial(), order.getTotalPriceCent(), order.getExtInfo(), order.getRatio()));
        // The first pay used the default -31; with 0, -30 and -32 after it, the four expected
        // callbacks are PAY_FAIL, success, PAY_CANCEL and success.
        BDGameSDK.setPayResult(0);
        manager.sdkPay(payment);
        BDGameSDK.setPayResult(-30);
        manager.sdkPay(payment);
        BDGameSDK.setPayResult(-32);
        manager.sdkPay(payment);
        assertEquals(asList("onPayFailed PAY_FAIL -36", "onPaySuccess ", "onPayFailed PAY_CANCEL -36",
                "onPaySuccess "), callbacks.calls);
        // The latest toast, shown after the last pay, must equal this text.
        assertEquals("\u8ba2\u5355\u5df2\u63d0\u4ea4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAndExitReachTheGame() throws Exception {
        IXXwanSdkAllManager manager = init();
        manager.sdkLogout();
        manager.sdkExit();
        assertEquals(asList("onLogout", "onExit"), callbacks.calls);
    }

    @Test
    public void roleReportReachesTheBackEnd() throws Exception {
        startServer();
        GameRoleInfo role = new GameRoleInfo();
        role.setRoleId("r1");
        role.setRoleName("Knight");
        role.setRoleLevel("7");
        role.setServerId("s2");
        init().sdkRoleInfo(role);
        // The report is posted from a background thread, so this polls until the server has
        // recorded it.
        for (int i = 0; i < 1000 && server.roles.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Map<String, String> recorded = server.roles.get(0);
        // channelId arrives as the text 88, the id this adapter reports.
        assertEquals(asList("r1", "Knight", "7", "s2", "88"), asList(recorded.get("roleId"),
                recorded.get("roleName"), recorded.get("roleLevel"), recorded.get("serverId"),
                recorded.get("channelId")));
    }

    @Test
    public void userCenterShowsNothingForBaidu() throws Exception {
        // This adapter has no user center, so the call reaches the game with nothing and only logs
        // under the ZenraVexSDKALL tag.
        init().showUserCenter();
        assertEquals(emptyList(), callbacks.calls);
        assertTrue(ShadowLog.getLogsForTag("ZenraVexSDKALL").stream()
                .anyMatch(log -> log.msg.contains("no user center")));
    }

    @Test
    public void callsNeedInitAndDestroyLetsTheNextInitBuildANewAdapter() throws Exception {
        IXXwanSdkAllManager manager = init();
        Activity activity = (Activity) info.getmCtx();
        // Each lifecycle hook must pass through to the adapter without error before destroy.
        manager.onResume(activity);
        manager.onStart(activity);
        manager.onNewIntent(activity, new Intent());
        manager.onActivityResult(activity, 1, 0, null);
        manager.onPause(activity);
        manager.onStop(activity);
        Object adapter = IXXwanSdkAllManager.sdkReuqest;

        // After sdkDestroy the instance is null, and onPause and onResume are still accepted.
        manager.sdkDestroy();
        manager.onPause(activity);
        assertNull(IXXwanSdkAllManager.instance);
        manager.onResume(activity);
        // Login, logout and exit need an inited adapter and throw IllegalStateException without
        // one.
        assertThrows(IllegalStateException.class, manager::sdkLogin);
        assertThrows(IllegalStateException.class, manager::sdkLogout);
        assertThrows(IllegalStateException.class, manager::sdkExit);

        // A later sdkInit must build a new adapter instead of reusing the destroyed one, and it
        // reports onInitSuccess again.
        IXXwanSdkAllManager.sdkInit(info, callbacks.listener);
        assertNotSame(adapter, IXXwanSdkAllManager.sdkReuqest);
        assertEquals(asList("onInitSuccess"), callbacks.calls);
    }

    @Test
    public void baiduSessionExpiryAndAccountSwitchLogTheGameOut() throws Exception {
        init();
        // Fires the listeners the adapter registered with BDGameSDK during init. Session expiry
        // shows the toast and gives onLogout, an account-switch result of 0 gives onLogout, and
        // -20 gives onSwitchAccountFailed LOGIN_CANCEL -26.
        BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
        assertEquals("\u4f1a\u8bdd\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", ShadowToast.getTextOfLatestToast());
        BDGameSDK.changeAccountListener.onResponse(0, "", null);
        BDGameSDK.changeAccountListener.onResponse(-20, "", null);
        assertEquals(asList("onLogout", "onLogout", "onSwitchAccountFailed LOGIN_CANCEL -26"),
                callbacks.calls);
    }
}
