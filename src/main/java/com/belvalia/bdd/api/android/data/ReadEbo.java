/*
 * Concrete, empty subclass through which read entries are instantiated.
 */
package com.belvalia.bdd.api.android.data;

public class ReadEbo extends ReadCoreEbo {
}
