package com.belvalia.bdd.api.android.data;

/**
 * The data object for UserProfile.
 */
public class UserProfileData extends UserProfileCoreData
{

}
