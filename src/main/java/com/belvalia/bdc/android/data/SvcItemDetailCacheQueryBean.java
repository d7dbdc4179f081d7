/*
 * Concrete query bean; all fields and defaults come from SvcItemDetailCacheCoreQueryBean.
 */
package com.belvalia.bdc.android.data;

public class SvcItemDetailCacheQueryBean extends SvcItemDetailCacheCoreQueryBean {

}
