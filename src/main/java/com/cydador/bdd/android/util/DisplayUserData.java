package com.cydador.bdd.android.util;

import java.util.Date;

/**
 * A user id with a time, e.g. when a user voted.
 */
public class DisplayUserData {
    private String uid;
    private Date date;

    public DisplayUserData(String uid, Date date) {
        this.uid = uid;
        this.date = date;
    }

    public String getUid() {
        return uid;
    }

    public Date getDate() {
        return date;
    }
}
