/*
 * Concrete session cache entity that adds nothing to SessionCacheCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SessionCacheEbo extends SessionCacheCoreEbo {
}
