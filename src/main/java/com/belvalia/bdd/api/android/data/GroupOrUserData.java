package com.belvalia.bdd.api.android.data;

/**
 * Concrete group-or-user entry with no added fields.
 */
@SuppressWarnings("serial")
public class GroupOrUserData extends GroupOrUserCoreData
{
}

// end of file
