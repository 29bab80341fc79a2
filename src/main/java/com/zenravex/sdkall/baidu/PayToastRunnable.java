/*
 * Shows a short toast on the adapter's context. PayResponse posts it to the UI thread for result
 * code -32.
 */
package com.zenravex.sdkall.baidu;

import android.widget.Toast;

class PayToastRunnable implements Runnable{
    final PayResponse response ;
    PayToastRunnable(PayResponse response){
        this.response = response;
    }
    @Override
    public void run() {
        Toast.makeText(response.adapter.baseContext,
                "\u8ba2\u5355\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();

    }
}
