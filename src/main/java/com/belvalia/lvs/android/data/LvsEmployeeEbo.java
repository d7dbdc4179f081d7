/*
 * Concrete, memberless subclass that makes the abstract employee entity instantiable.
 */
package com.belvalia.lvs.android.data;

public class LvsEmployeeEbo extends LvsEmployeeCoreEbo {

}
