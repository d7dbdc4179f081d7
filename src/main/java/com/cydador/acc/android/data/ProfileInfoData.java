/*
 * Concrete, member-free subclass of the profile holder.
 */
package com.cydador.acc.android.data;

public class ProfileInfoData extends ProfileInfoCoreData{
}
