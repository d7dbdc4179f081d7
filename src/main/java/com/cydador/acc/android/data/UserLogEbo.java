/*
 * Concrete, empty subclass that makes the abstract UserLogCoreEbo instantiable.
 */
package com.cydador.acc.android.data;

public class UserLogEbo extends UserLogCoreEbo
{
}
