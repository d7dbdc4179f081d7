/*
 * Concrete subclass that adds nothing, so AccountTidInfoCoreData can be instantiated.
 */
package com.cydador.acc.android.data;

public class AccountTidInfoData extends AccountTidInfoCoreData {
}
