/*
 * Concrete account data type adding nothing to its base class.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class MyAccountData extends MyAccountCoreData {
}
