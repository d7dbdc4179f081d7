/*
 * Memberless concrete subclass that makes BuddyUserStatusCoreData instantiable; dbgstr then prints
 * this class's name.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyUserStatusData extends BuddyUserStatusCoreData {

}
