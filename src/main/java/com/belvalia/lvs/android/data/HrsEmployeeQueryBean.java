/*
 * Concrete employee query bean that its abstract parent's protected constructor requires.
 */
package com.belvalia.lvs.android.data;

public class HrsEmployeeQueryBean extends HrsEmployeeCoreQueryBean
{

}
