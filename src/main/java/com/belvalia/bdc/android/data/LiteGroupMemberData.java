/*
 * Concrete light group-member type; fields and dbgstr come from LiteGroupMemberCoreData.
 */
package com.belvalia.bdc.android.data;

public class LiteGroupMemberData extends LiteGroupMemberCoreData {

}
