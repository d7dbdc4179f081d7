/*
 * Concrete WiFi configuration record; all fields and toString come from WifiCfgCoreEbo.
 */
package com.belvalia.ccn.android.data;

public class WifiCfgEbo extends WifiCfgCoreEbo {
}
