/*
 * Concrete member settle group bean; fields and dbgstr come from MemberSettleGroupCoreData.
 */
package com.belvalia.pal.android.data;

public class MemberSettleGroupData extends MemberSettleGroupCoreData {
}
