/*
 * Concrete, empty subclass that makes the abstract UserLoginCoreEbo instantiable.
 */
package com.cydador.acc.android.data;

public class UserLoginEbo extends UserLoginCoreEbo
{
}
