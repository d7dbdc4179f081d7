/*
 * Carries the uid, name and photoUrl of one user as public fields that start null. dbgstr renders
 * all three after the qualified class name and the identity hash in hex, and toString simply
 * delegates to it.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * One user in the page returned by exploreUser.
 */
public class ExploreUserInfoData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uid = null;
    public String name = null;
    public String photoUrl = null;

    public ExploreUserInfoData() {
    }

    /**
     * Fields are appended in the fixed order uid, name, photoUrl, with null values printed as the
     * text null.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("uid=");
            sb.append(this.uid);
            sb.append(",");
            sb.append("name=");
            sb.append(this.name);
            sb.append(",");
            sb.append("photoUrl=");
            sb.append(this.photoUrl);
            sb.append("]");
        } catch (Exception e) {
            // Failures are logged through the Android log at debug level, tagged with the simple
            // class name, and the partial text is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Delegating here means any change to dbgstr also changes what logging and string
        // concatenation show.
        return dbgstr();
    }
}
