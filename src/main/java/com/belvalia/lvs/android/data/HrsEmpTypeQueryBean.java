/*
 * Concrete employee-type query bean that its abstract parent's protected constructor requires.
 */
package com.belvalia.lvs.android.data;

public class HrsEmpTypeQueryBean extends HrsEmpTypeCoreQueryBean
{

}
