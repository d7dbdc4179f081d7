/*
 * Makes the abstract RefTableCoreQueryBean instantiable, adding no fields or behavior.
 */
package com.belvalia.pal.android.data;

public class RefTableQueryBean extends RefTableCoreQueryBean
{
    /** default constructor */
    public RefTableQueryBean() {
    }
}
