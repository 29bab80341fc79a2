/*
 * Dynamic proxy implementing OnSDKListener: every listener call reaches invoke, which prints the
 * method name with its arguments and adds the same text to calls. Tests compare calls against
 * expected lists. await drives the Robolectric main looper so callbacks posted with runOnUiThread
 * are delivered, and calls is a CopyOnWriteArrayList because entries can arrive from other
 * threads.
 */
package com.zenravex.sdkall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game's listener for tests and the example: prints and records each callback with its values.
 */
public class GameCallbacks implements InvocationHandler {
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Routes every OnSDKListener method on this proxy to invoke on this object.
     */
    public final OnSDKListener listener = (OnSDKListener) Proxy.newProxyInstance(
            OnSDKListener.class.getClassLoader(), new Class<?>[]{OnSDKListener.class}, this);

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        StringBuilder call = new StringBuilder(method.getName());
        // A call with no arguments gets null args, hence the empty array. A CallbackInfo prints as
        // userId/userName, e.g. onLoginSuccess 10001/10001, and other values print through string
        // concatenation, so null shows as null.
        for (Object arg : args == null ? new Object[0] : args) {
            call.append(' ').append(arg instanceof CallbackInfo
                    ? ((CallbackInfo) arg).userId + "/" + ((CallbackInfo) arg).userName : arg);
        }
        System.out.println("callback: " + call);
        calls.add(call.toString());
        // The listener's methods all return void, so null serves as the return value.
        return null;
    }

    /** Runs the main looper until there are this many callbacks, for at most ten seconds. */
    public List<String> await(int count) throws InterruptedException {
        // Each round idles the main looper and then sleeps 10 ms. The loop stops once count calls
        // are recorded or ten seconds pass, and returns the list either way, so callers must check
        // what it holds.
        for (long end = System.currentTimeMillis() + 10000;
             calls.size() < count && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return calls;
    }
}
