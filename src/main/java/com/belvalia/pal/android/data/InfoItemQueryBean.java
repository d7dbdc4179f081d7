/*
 * A concrete info-item query bean. All criteria fields come from InfoItemCoreQueryBean.
 */
package com.belvalia.pal.android.data;

public class InfoItemQueryBean extends InfoItemCoreQueryBean {

}
