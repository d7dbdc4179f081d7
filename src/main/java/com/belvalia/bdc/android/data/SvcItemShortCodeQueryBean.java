/*
 * Concrete query bean; every field comes from SvcItemShortCodeCoreQueryBean.
 */
package com.belvalia.bdc.android.data;

public class SvcItemShortCodeQueryBean extends SvcItemShortCodeCoreQueryBean {

}
