/*
 * Makes the abstract RefTableCoreEbo instantiable, adding no fields or behavior.
 */
package com.belvalia.pal.android.data;

public class RefTableEbo extends RefTableCoreEbo {
    /** default constructor */
    public RefTableEbo() {
    }
}
