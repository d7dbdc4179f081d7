/*
 * Concrete query bean for ItemDelLog rows, keeping the logOid descending default.
 */
package com.belvalia.bdc.android.data;

public class ItemDelLogQueryBean extends ItemDelLogCoreQueryBean {

}
