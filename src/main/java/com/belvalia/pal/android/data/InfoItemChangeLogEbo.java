/*
 * A concrete change-log entity. All fields and toString come from InfoItemChangeLogCoreEbo.
 */
package com.belvalia.pal.android.data;

public class InfoItemChangeLogEbo extends InfoItemChangeLogCoreEbo {

}
