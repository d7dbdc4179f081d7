/*
 * Concrete member settle bean; fields, dbgstr and toString come from MemberSettleCoreData.
 */
package com.belvalia.pal.android.data;

public class MemberSettleData extends MemberSettleCoreData {
}
