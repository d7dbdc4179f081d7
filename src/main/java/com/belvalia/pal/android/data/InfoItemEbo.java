/*
 * A concrete info-item entity. All fields and toString come from InfoItemCoreEbo.
 */
package com.belvalia.pal.android.data;

public class InfoItemEbo extends InfoItemCoreEbo {

}
