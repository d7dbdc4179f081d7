/*
 * Holds two nullable settings, an enable flag and a url, and builds a debug string from them that
 * toString returns. The copy constructor copies both references from another instance, and a
 * concrete subclass in the same package inherits all of this unchanged.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ICalSettingsCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A Boolean rather than a boolean, so it can stay null until assigned; dbgstr then prints
	 * "null".
	 */
	public Boolean enable                              = null;
	public java.lang.String url                        = null;

	public ICalSettingsCoreData() {
	}

	/**
	 * Copies both references as they are; a null argument fails with NullPointerException on the
	 * first read.
	 */
	public ICalSettingsCoreData(ICalSettingsCoreData data) throws Exception {
		enable = data.enable;
		url = data.url;
	}

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            // The runtime class name is used, so a subclass instance shows its own name, followed
            // by "@" and the identity hash in hex, then the fields as [enable=true,url=null]. On a
            // failure the partial text is logged and still returned.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

			sb.append("enable=").append(this.enable).append(",");
			sb.append("url=").append(this.url);

            sb.append("]");
        } catch(Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
