package com.belvalia.bdd.api.android.data;

/**
 * Concrete group info with no added fields.
 */
@SuppressWarnings("serial")
public class GroupInfoData extends GroupInfoCoreData
{
}

// end of file
