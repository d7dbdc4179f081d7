package com.belvalia.bdd.api.android.data;

/**
 * Concrete member identity data with no added fields.
 */
@SuppressWarnings("serial")
public class GroupMemberIdentityData extends GroupMemberIdentityCoreData
{
}

// end of file
