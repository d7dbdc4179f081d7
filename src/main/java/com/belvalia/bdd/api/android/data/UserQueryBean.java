package com.belvalia.bdd.api.android.data;

/**
 * The query bean for User.
 */
public class UserQueryBean extends UserCoreQueryBean
{

}
