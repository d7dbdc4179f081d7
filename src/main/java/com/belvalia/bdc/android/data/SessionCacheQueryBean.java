/*
 * Concrete query type for session cache records that adds nothing to SessionCacheCoreQueryBean.
 */
package com.belvalia.bdc.android.data;

public class SessionCacheQueryBean extends SessionCacheCoreQueryBean {
}
