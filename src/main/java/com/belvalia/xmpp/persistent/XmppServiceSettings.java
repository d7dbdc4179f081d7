/*
 * Reads and writes one migration-done flag in the preference store named xmpp_service_settings, as
 * a singleton bean.
 */
package com.belvalia.xmpp.persistent;

import android.content.Context;

import com.ralvovo.ama.util.UserDefaultPreference;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class XmppServiceSettings {

	public static final String XMPP_SERVICE_SETTINGS = "xmpp_service_settings";
	
	/**
	 * Preference key under which the flag is saved.
	 */
	public static final String MIGRATION_DONE = "migration_done";

	private final UserDefaultPreference pref;
	
	public XmppServiceSettings(Context context) {
		pref = new UserDefaultPreference(XMPP_SERVICE_SETTINGS);
	}
	
	public void setMigrationDone(boolean value) {
		pref.put(MIGRATION_DONE, value);
	}
	
	/**
	 * Returns false until setMigrationDone has stored a value.
	 */
	public boolean isMigrationDone() {
		return pref.getBoolean(MIGRATION_DONE, false);
	}
	
}
