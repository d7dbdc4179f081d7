/*
 * Concrete query bean for GroupMemberCache rows, inheriting all criteria unchanged.
 */
package com.belvalia.bdc.android.data;

public class GroupMemberCacheQueryBean extends GroupMemberCacheCoreQueryBean {

}
