/*
 * Concrete JWK key type that inherits all key fields and methods unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class AppleJWKKeyData extends AppleJWKKeyCoreData  {
}
