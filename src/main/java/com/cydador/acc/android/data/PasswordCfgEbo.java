/*
 * Concrete, member-free subclass that makes the password policy row type instantiable.
 */
package com.cydador.acc.android.data;

public class PasswordCfgEbo extends PasswordCfgCoreEbo{
}
