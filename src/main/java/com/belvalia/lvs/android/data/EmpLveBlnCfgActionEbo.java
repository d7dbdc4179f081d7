/*
 * Concrete subclass of the abstract cfg-action record, adding no members.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBlnCfgActionEbo extends EmpLveBlnCfgActionCoreEbo
{

}
