/*
 * Concrete, empty subclass making the session query criteria instantiable.
 */
package com.cydador.acc.android.data;

public class LoginSessionQueryBean extends com.cydador.acc.android.data.LoginSessionCoreQueryBean {


}
