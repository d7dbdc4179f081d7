/*
 * Concrete, memberless subclass that lets the abstract employee query bean be instantiated.
 */
package com.belvalia.lvs.android.data;

public class LvsEmployeeQueryBean extends LvsEmployeeCoreQueryBean {

}
