/*
 * Concrete, empty subclass that makes the password policy query bean instantiable.
 */
package com.cydador.acc.android.data;

public class PasswordCfgQueryBean extends PasswordCfgCoreQueryBean{
}
