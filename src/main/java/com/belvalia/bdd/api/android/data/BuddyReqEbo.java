/*
 * Concrete subclass that inherits all fields and toString from BuddyReqCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyReqEbo extends BuddyReqCoreEbo {

    
}
