/*
 * Concrete, empty subclass that makes the password log query bean instantiable.
 */
package com.cydador.acc.android.data;

public class PasswordLogQueryBean extends PasswordLogCoreQueryBean{
}
