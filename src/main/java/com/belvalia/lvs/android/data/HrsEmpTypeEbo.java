/*
 * Concrete employee-type bean that adds no members to HrsEmpTypeCoreEbo.
 */
package com.belvalia.lvs.android.data;

public class HrsEmpTypeEbo extends HrsEmpTypeCoreEbo
{

}
