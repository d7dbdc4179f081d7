package com.belvalia.bdd.api.android.data;

/**
 * The query bean for UserStat.
 */
public class UserStatQueryBean extends UserStatCoreQueryBean
{

}
