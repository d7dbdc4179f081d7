/*
 * Concrete SignerCoreData subclass adding no members of its own.
 */
package com.belvalia.hrs.android.data;

public class SignerData extends SignerCoreData {
}
