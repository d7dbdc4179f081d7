/*
 * Concrete, unchanged form of the abstract settlement item data class.
 */
package com.belvalia.pal.android.data;

public class MemberSettleItemData extends MemberSettleItemCoreData {
}
