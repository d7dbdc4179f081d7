/*
 * Concrete subclass making InviteUserStateCoreData instantiable, with no added members.
 */
package com.cydador.acc.android.data;

public class InviteUserStateData extends InviteUserStateCoreData {

}
