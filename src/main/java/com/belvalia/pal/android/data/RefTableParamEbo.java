/*
 * Makes the abstract RefTableParamCoreEbo instantiable, adding no fields or behavior.
 */
package com.belvalia.pal.android.data;

public class RefTableParamEbo extends RefTableParamCoreEbo {
    /** default constructor */
    public RefTableParamEbo() {
    }
}
