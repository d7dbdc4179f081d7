/*
 * Concrete query bean adding nothing to SvcItemCoreQueryBean.
 */
package com.belvalia.bdc.android.data;

public class SvcItemQueryBean extends SvcItemCoreQueryBean {

}
