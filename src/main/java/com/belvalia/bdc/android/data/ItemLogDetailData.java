/*
 * Concrete item-log detail type; all fields and behavior come from ItemLogDetailCoreData.
 */
package com.belvalia.bdc.android.data;

public class ItemLogDetailData extends ItemLogDetailCoreData {
}
