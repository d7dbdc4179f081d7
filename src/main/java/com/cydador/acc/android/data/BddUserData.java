/*
 * Concrete form of BddUserCoreData with no extra fields or behavior.
 */
package com.cydador.acc.android.data;

public class BddUserData extends BddUserCoreData {

    public BddUserData() {super();}

}
