/*
 * Concrete detail-cache record; every member comes from SvcItemDetailCacheCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SvcItemDetailCacheEbo extends SvcItemDetailCacheCoreEbo {

}
