/*
 * Concrete, empty subclass that makes the abstract UserLogCoreQueryBean instantiable.
 */
package com.cydador.acc.android.data;

public class UserLogQueryBean extends UserLogCoreQueryBean
{
}
