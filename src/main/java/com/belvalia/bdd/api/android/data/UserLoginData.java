package com.belvalia.bdd.api.android.data;

/**
 * User Login Data
 **/
public class UserLoginData extends UserLoginCoreData {

}
