package com.belvalia.bdd.api.android.data;

/**
 * Concrete invite info with no added fields.
 */
@SuppressWarnings("serial")
public class GroupInviteInfoData extends GroupInviteInfoCoreData
{
}

// end of file
