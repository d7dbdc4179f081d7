/*
 * Concrete subclass that lets ICESystemCoreData be instantiated; it adds no members.
 */
package com.cydador.acc.android.data;

public class ICESystemData extends ICESystemCoreData {

}
