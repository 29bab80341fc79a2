/*
 * Listens for the ad page built in BaiduAdapter.initAdPage. Closing the page is only logged and
 * reaches no game callback.
 */
package com.zenravex.sdkall.baidu;

import android.util.Log;

import com.baidu.gamesdk.ActivityAdPage;

class AdPageListener implements ActivityAdPage.Listener {
    final BaiduAdapter adapter;
    AdPageListener(BaiduAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClose() {
        Log.d("ZenraVexSDKALL", "ActivityAdPage is closed ");
    }
}
