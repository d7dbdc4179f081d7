package com.belvalia.bdd.api.android.data;

/**
 * User Map Status
 **/
public class UserMapStatusData extends UserMapStatusCoreData {

}
