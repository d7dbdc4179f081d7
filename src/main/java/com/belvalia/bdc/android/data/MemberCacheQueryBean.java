/*
 * Concrete, instantiable form of the inherited query bean, adding nothing.
 */
package com.belvalia.bdc.android.data;

@SuppressWarnings("serial")
public class MemberCacheQueryBean extends MemberCacheCoreQueryBean {
    
}
