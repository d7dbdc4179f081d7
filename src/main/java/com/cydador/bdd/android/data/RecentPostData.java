/*
 * Serializable did and tid pair set by the constructor. The public fields can still be reassigned,
 * and the getters return the current values.
 */
package com.cydador.bdd.android.data;

import java.io.Serializable;

public class RecentPostData implements Serializable {
    public String did;
    public String tid;

    public RecentPostData(String did, String tid) {
        this.did = did;
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }

    public String getDid() {
        return did;
    }
}
