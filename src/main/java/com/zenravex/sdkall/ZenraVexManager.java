/*
 * Puts a BaiduAdapter into the framework's shared request handler. sdkInit calls this by
 * reflection after it has stored mCtx, which the adapter needs.
 */
package com.zenravex.sdkall;

import com.zenravex.sdkall.baidu.BaiduAdapter;
import com.zenravex.sdkall.frame.IXXwanSdkAllManager;

/**
 * 继承自{@link IXXwanSdkAllManager}，在构造方法中创建当前渠道的sdkAdapter。
 */

public class ZenraVexManager extends IXXwanSdkAllManager {

    /**
     * 构造方法，私有，由{@link IXXwanSdkAllManager#sdkInit}通过反射实例化
     */
    private ZenraVexManager() {
        sdkReuqest = new BaiduAdapter(mCtx);
    }

}
