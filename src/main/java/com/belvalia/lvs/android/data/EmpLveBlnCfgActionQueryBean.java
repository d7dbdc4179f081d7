/*
 * Concrete subclass of the abstract cfg-action query bean, adding no members.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBlnCfgActionQueryBean extends EmpLveBlnCfgActionCoreQueryBean
{

}
