/*
 * Concrete, instantiable form of the query bean, adding nothing.
 */
package com.belvalia.bdc.android.data;

@SuppressWarnings("serial")
public class MyBuddyListCacheQueryBean extends MyBuddyListCacheCoreQueryBean {

}
