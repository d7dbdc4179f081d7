package com.belvalia.bdd.api.android.data;

/**
 * User Group Id
 **/
public class UserGroupIdEbo extends UserGroupIdCoreEbo {

}
