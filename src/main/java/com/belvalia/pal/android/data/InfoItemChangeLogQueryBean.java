/*
 * A concrete change-log query bean. All criteria fields come from InfoItemChangeLogCoreQueryBean.
 */
package com.belvalia.pal.android.data;

public class InfoItemChangeLogQueryBean extends InfoItemChangeLogCoreQueryBean {

}
