/*
 * Concrete, member-free subclass that makes the password log entry instantiable.
 */
package com.cydador.acc.android.data;

public class PasswordLogEbo extends PasswordLogCoreEbo{
}
