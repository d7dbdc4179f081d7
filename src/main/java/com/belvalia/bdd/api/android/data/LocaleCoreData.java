/*
 * Holds a LocaleEnum and its localized label as a serializable AmaData subtype, with a copy
 * constructor and a debug string that toString reuses.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class LocaleCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1;
    public LocaleEnum locale = null;
    public String localeL10N = null;

    public LocaleCoreData() {
    	super();
    }

    /**
     * Copies both references from source; a null source throws NullPointerException.
     */
    public LocaleCoreData(LocaleCoreData source) throws Exception {
    	this.locale = source.locale;
    	this.localeL10N = source.localeL10N;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("locale=").append(this.locale).append(",");
            sb.append("localeL10N=").append(this.localeL10N).append("]");
        } catch (Exception ex) {
            // A failure while building is logged at debug level and the partial text is returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }


    @Override
    public String toString() {
        return dbgstr();
    }
}
