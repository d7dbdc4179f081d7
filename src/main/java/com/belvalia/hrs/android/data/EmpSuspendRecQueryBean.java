/*
 * Concrete, empty subclass that makes EmpSuspendRecCoreQueryBean instantiable.
 */
package com.belvalia.hrs.android.data;

public class EmpSuspendRecQueryBean extends EmpSuspendRecCoreQueryBean
{
}
