/*
 * Concrete user type that inherits the name, the email and the methods unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class AppleUserData extends AppleUserCoreData  {
}
