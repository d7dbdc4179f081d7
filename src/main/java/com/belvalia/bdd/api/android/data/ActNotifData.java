package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * Activity notification switches of a group, as returned by getActNotif and the calls that set
 * them: whether members are notified of activities and whether members may broadcast.
 */
public class ActNotifData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Boolean mbrNotif = null;
    public Boolean mbrBcst = null;

    public ActNotifData() {
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("mbrNotif=");
            sb.append(mbrNotif);
            sb.append(",");
            sb.append("mbrBcst=");
            sb.append(mbrBcst);
            sb.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
