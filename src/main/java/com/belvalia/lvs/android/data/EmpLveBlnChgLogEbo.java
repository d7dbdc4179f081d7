/*
 * Concrete subclass of the abstract change-log record, adding no members.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBlnChgLogEbo extends EmpLveBlnChgLogCoreEbo
{

}
