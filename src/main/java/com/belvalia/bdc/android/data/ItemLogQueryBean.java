/*
 * Concrete item-log query bean; all criteria fields and defaults come from ItemLogCoreQueryBean.
 */
package com.belvalia.bdc.android.data;

public class ItemLogQueryBean extends ItemLogCoreQueryBean {
}
