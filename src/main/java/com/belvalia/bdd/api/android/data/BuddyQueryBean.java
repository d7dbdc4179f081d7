/*
 * Concrete query bean that inherits every filter field from BuddyCoreQueryBean and adds none.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyQueryBean extends BuddyCoreQueryBean {

	
}
