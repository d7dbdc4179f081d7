/*
 * Stand-in for SDKInitializer of the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_*, not served
 * here). The map SDK is not rebuilt; initialising only records that it was asked for.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile boolean initialized;
    private static volatile boolean httpsEnable = true;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setHttpsEnable(boolean enable) {
        httpsEnable = enable;
    }
}
