/*
 * Concrete, instantiable form of the pair, with no members of its own.
 */
package com.belvalia.ccn.android.data;

public class ActionNameTypePairData extends ActionNameTypePairCoreData {
}
