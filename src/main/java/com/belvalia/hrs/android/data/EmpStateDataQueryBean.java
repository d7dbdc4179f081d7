/*
 * Concrete, empty subclass that makes EmpStateDataCoreQueryBean instantiable.
 */
package com.belvalia.hrs.android.data;

public class EmpStateDataQueryBean extends EmpStateDataCoreQueryBean
{
}
