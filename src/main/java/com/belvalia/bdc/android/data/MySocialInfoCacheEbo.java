/*
 * Concrete form of the inherited entity, adding nothing.
 */
package com.belvalia.bdc.android.data;

@SuppressWarnings("serial")
public class MySocialInfoCacheEbo extends MySocialInfoCacheCoreEbo {

}
