/*
 * Concrete, empty subclass that makes the abstract UserLoginCoreQueryBean instantiable.
 */
package com.cydador.acc.android.data;

public class UserLoginQueryBean extends UserLoginCoreQueryBean
{
}
