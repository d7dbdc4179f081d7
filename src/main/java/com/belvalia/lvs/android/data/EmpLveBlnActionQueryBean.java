/*
 * Concrete, instantiable subclass of the abstract action query bean; it adds no members.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBlnActionQueryBean extends EmpLveBlnActionCoreQueryBean
{

}
