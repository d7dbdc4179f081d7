/*
 * Concrete pending-member data; underReviewCount and dbgstr come from PendingMemberCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class PendingMemberData extends PendingMemberCoreData {
}
