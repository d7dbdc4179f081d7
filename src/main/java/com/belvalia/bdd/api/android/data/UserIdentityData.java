package com.belvalia.bdd.api.android.data;

/**
 * user Identity
 **/
public class UserIdentityData extends UserIdentityCoreData {

}
