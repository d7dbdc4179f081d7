/*
 * Concrete name type that inherits both name fields and the methods unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class AppleUserNameData extends AppleUserNameCoreData  {
}
