package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * ClientInfo's data - core.
 * <P>	Country</P>
 */
public abstract class ClientInfoCoreData extends AmaData implements Serializable {
	/**
	 * Bump this when the serialized fields change, or older serialized instances will fail to
	 * load.
	 */
	private static final long serialVersionUID = 1L;

	public CountryEnum country = null;

	public ClientInfoCoreData() {
	}

	// Copy constructor
	public ClientInfoCoreData(ClientInfoCoreData source) throws Exception {
		country = source.country;
	}

	/**
	 * Builds a string of all field values (intended to be used during developing phase).
	 */
	public String dbgstr() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			dbgstr.append(getClass().getName());
			dbgstr.append('@');
			dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("[");
			dbgstr.append("country");
			dbgstr.append('=');
			dbgstr.append(country);
			dbgstr.append("]");
		} catch (Exception ex) {
			// Uses Android's Log instead of slf4j, so the message goes to logcat under the
			// subclass's simple name.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		return dbgstr.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
