/*
 * Concrete, empty subclass that lets the abstract login profile be instantiated.
 */
package com.cydador.acc.android.data;

public class LoginInfoData extends LoginInfoCoreData {
}
