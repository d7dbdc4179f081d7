/*
 * Concrete info item; every field and method comes from AdvancedInfoItemCoreData.
 */
package com.belvalia.pal.android.data;

public class AdvancedInfoItemData extends AdvancedInfoItemCoreData {

}
