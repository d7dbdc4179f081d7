/*
 * Serializable pair of strings, a conference server domain and a JWT token, both null until set.
 * The copy constructor copies both references, and toString delegates to dbgstr, which prints both
 * fields.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class ConferenceCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String conferenceServerDomain = null;

    public String jwtToken = null;


    public ConferenceCoreData() {
        super();
    }

    /**
     * A null data throws NullPointerException on the first field read, before either field is set.
     */
    public ConferenceCoreData(final ConferenceCoreData data) throws Exception {
        super();
        this.conferenceServerDomain = data.conferenceServerDomain;
        this.jwtToken = data.jwtToken;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("conferenceServerDomain=");
            sb.append(this.conferenceServerDomain);
            sb.append(",");
            sb.append("jwtToken=");
            sb.append(this.jwtToken);

            sb.append("]");
        } catch (final Exception e) {
            // Failures go to the debug log, and the partial text is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    };

    @Override
    public String toString() {
        return this.dbgstr();
    };
}
