/*
 * Concrete JWK set type that inherits the key list and methods unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class AppleJWKSetData extends AppleJWKSetCoreData  {
}
