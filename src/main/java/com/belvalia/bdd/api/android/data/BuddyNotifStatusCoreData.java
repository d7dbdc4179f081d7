/*
 * Base notification settings for one tid, carrying two flags that both start as true. It also has
 * a copy constructor and a debug string that toString reuses.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class BuddyNotifStatusCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public String tid = null;

	/**
	 * Both flags start as true, so a freshly constructed object allows both kinds until changed;
	 * as Boolean wrappers they can also be set to null.
	 */
	public Boolean allowNormalNotif = true;

	public Boolean allowChatNotif = true;

    public BuddyNotifStatusCoreData() {
    }

    /**
     * Copies the three field references from the source; a null source fails on the first field
     * access with a NullPointerException.
     */
    public BuddyNotifStatusCoreData(BuddyNotifStatusCoreData buddyNotifStatusCoreData) throws Exception {
        this.tid = buddyNotifStatusCoreData.tid;
        this.allowNormalNotif = buddyNotifStatusCoreData.allowNormalNotif;
        this.allowChatNotif = buddyNotifStatusCoreData.allowChatNotif;
    }
    
	public String dbgstr() {
        StringBuilder strBuilder = new StringBuilder();

        try {
            strBuilder.append(this.getClass().getName());
            strBuilder.append('@');
            strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            strBuilder.append("[");
            strBuilder.append("tid");
            strBuilder.append("=");
            strBuilder.append(this.tid);
            strBuilder.append(",");
            strBuilder.append("allowNormalNotif");
            strBuilder.append("=");
            strBuilder.append(this.allowNormalNotif);
            strBuilder.append(",");
            strBuilder.append("allowChatNotif");
            strBuilder.append("=");
            strBuilder.append(this.allowChatNotif);
            strBuilder.append("]");
        } catch (Exception ex) {
            // Failures go to Android's debug log, tagged with the runtime class's simple name, and
            // the partial text is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        
        return strBuilder.toString();    		
	}
	
    @Override
    public String toString() {
        // Delegates to dbgstr, so a subclass that overrides dbgstr also changes what toString
        // prints.
        return this.dbgstr();
    }


}
