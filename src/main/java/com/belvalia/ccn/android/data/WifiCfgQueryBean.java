/*
 * Concrete WiFi configuration query criteria; every field and default comes from
 * WifiCfgCoreQueryBean.
 */
package com.belvalia.ccn.android.data;

public class WifiCfgQueryBean extends WifiCfgCoreQueryBean {
}
