/*
 * Makes the abstract RefTableParamCoreQueryBean instantiable, adding no fields or behavior.
 */
package com.belvalia.pal.android.data;

public class RefTableParamQueryBean extends RefTableParamCoreQueryBean
{
    /** default constructor */
    public RefTableParamQueryBean() {
    }
}
