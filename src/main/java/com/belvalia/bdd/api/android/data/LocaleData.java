/*
 * A concrete subclass with no fields that makes the abstract locale data instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class LocaleData extends LocaleCoreData {
	// EMPTY
}
