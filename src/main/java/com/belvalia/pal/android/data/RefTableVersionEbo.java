/*
 * Makes the abstract RefTableVersionCoreEbo instantiable, adding no fields or behavior.
 */
package com.belvalia.pal.android.data;

public class RefTableVersionEbo extends RefTableVersionCoreEbo {
    /** default constructor */
    public RefTableVersionEbo() {
    }
}
