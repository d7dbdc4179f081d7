package com.belvalia.bdd.api.android.data;

/**
 * Concrete group identity data with no added fields.
 */
@SuppressWarnings("serial")
public class GroupIdentityData extends GroupIdentityCoreData
{
}

// end of file
