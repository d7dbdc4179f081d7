/*
 * Memberless concrete subclass that makes BuddyViewInfoCoreData instantiable; dbgstr then prints
 * this class's name.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyViewInfoData extends BuddyViewInfoCoreData {

}
