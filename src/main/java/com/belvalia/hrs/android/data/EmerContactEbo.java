/*
 * Concrete, instantiable form of EmerContactCoreEbo with no added members.
 */
package com.belvalia.hrs.android.data;

public class EmerContactEbo extends EmerContactCoreEbo {
}
