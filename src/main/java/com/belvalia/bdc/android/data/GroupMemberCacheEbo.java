/*
 * Concrete subclass of GroupMemberCacheCoreEbo that adds no members of its own.
 */
package com.belvalia.bdc.android.data;

public class GroupMemberCacheEbo extends GroupMemberCacheCoreEbo {

}
