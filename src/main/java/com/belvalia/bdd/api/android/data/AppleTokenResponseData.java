/*
 * Concrete token response type that inherits all fields and methods unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class AppleTokenResponseData extends AppleTokenResponseCoreData  {
}
