package com.belvalia.bdd.api.android.data;

/**
 * Concrete cached group info with no added fields.
 */
@SuppressWarnings("serial")
public class GroupCacheInfoData extends GroupCacheInfoCoreData
{
}

// end of file
