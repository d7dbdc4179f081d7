package com.belvalia.bdd.api.android.data;

/**
 * Domain master data of {@link UserPk}.
 */
public class UserEbo extends UserCoreEbo {

}
