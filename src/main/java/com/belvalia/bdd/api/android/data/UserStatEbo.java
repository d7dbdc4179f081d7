package com.belvalia.bdd.api.android.data;

/**
 * The entity object for UserStat.
 */
public class UserStatEbo extends UserStatCoreEbo
{

}
