/*
 * Concrete, instantiable form of EmpInfoItemMapCoreQueryBean with no members of its own.
 */
package com.belvalia.pal.android.data;

public class EmpInfoItemMapQueryBean extends EmpInfoItemMapCoreQueryBean
{
}
