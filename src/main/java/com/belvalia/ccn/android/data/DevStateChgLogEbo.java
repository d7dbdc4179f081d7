/*
 * Concrete state-change log entity; everything comes from DevStateChgLogCoreEbo.
 */
package com.belvalia.ccn.android.data;

public class DevStateChgLogEbo extends DevStateChgLogCoreEbo {
	
}
