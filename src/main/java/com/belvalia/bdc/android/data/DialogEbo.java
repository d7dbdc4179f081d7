/*
 * Concrete, empty subclass that makes the abstract Dialog record instantiable.
 */
package com.belvalia.bdc.android.data;

public class DialogEbo extends DialogCoreEbo {

}
