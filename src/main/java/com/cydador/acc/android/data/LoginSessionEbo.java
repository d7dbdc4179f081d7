/*
 * Concrete, empty subclass making the abstract session record instantiable.
 */
package com.cydador.acc.android.data;

public class LoginSessionEbo extends LoginSessionCoreEbo {


}
