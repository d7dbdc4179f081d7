/*
 * Concrete member detail list bean; fields, dbgstr and toString come from
 * MemberDetailListCoreData.
 */
package com.belvalia.pal.android.data;

public class MemberDetailListData extends MemberDetailListCoreData {
}
