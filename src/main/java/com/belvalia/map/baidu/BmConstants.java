/*
 * Holds the per-app mcode strings that BaiduStaticMapUtil.getMcode chooses from, plus a static map
 * base address, a place picker action and three result key names.
 */
package com.belvalia.map.baidu;

public class BmConstants {

    public static final String WORKDO_MCODE = "YOUR_BAIDU_MCODE_SHA1;com.workdo.bdd";
    public static final String BELVALIA_MCODE = "YOUR_BAIDU_MCODE_SHA1;com.belvalia.bdd";
    public static final String BUDDYGO_MCODE = "YOUR_BAIDU_MCODE_SHA1_GO;com.buddygo.bdd";
    public static final String WORKGO_MCODE = "YOUR_BAIDU_MCODE_SHA1_GO;com.workgo.bdd";

    /**
     * BaiduStaticMapUtil's URL_FORMAT spells this address out rather than using this constant.
     */
    public static final String STATIC_MAP_URL = "https://api.map.baidu.com/staticimage/v2";

    /**
     * The Constant PLACE_PICKER_INTENT.
     */
    public static final String PLACE_PICKER_INTENT = "android.intent.action.PlACE_PICKER";




    public static final String RESULT_GEO_PLACE = "geoPlace";
    public static final String RESULT_GEO_NAME = "geoName";
    public static final String RESULT_GEO_POINT = "geoPoint";
}
