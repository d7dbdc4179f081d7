/*
 * Makes the abstract RefTableVersionDetailCoreData instantiable, adding no fields or behavior.
 */
package com.belvalia.pal.android.data;

public class RefTableVersionDetailData extends RefTableVersionDetailCoreData
{
    public RefTableVersionDetailData() {
    }
}
