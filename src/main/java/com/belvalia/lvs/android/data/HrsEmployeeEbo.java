/*
 * Concrete employee bean that adds no members to HrsEmployeeCoreEbo.
 */
package com.belvalia.lvs.android.data;

public class HrsEmployeeEbo extends HrsEmployeeCoreEbo
{

}
