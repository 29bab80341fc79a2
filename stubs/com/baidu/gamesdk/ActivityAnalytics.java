// Stand-in for Baidu's game SDK (not served by any registry): its analytics. Plain: records nothing.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {
    public ActivityAnalytics(Activity activity) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
