/*
 * Concrete subclass making InviteExternalCoreData instantiable, with no added members.
 */
package com.cydador.acc.android.data;

public class InviteExternalData extends InviteExternalCoreData {

}
