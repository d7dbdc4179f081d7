/*
 * Accepts a Bundle of extras only if it carries a broadcast id and a total, and keeps it so later
 * calls can test its did and whether it is the last of a series.
 */
package com.cydador.bdd.android.data.cache;

import android.os.Bundle;

public class ExtraHandler {

    private Bundle extras;

    public boolean handle(final Bundle extras) {
        if (!canHandle(extras)) {
            return false;
        }
        return true;
    }

    private boolean canHandle(final Bundle extras) {
        if (extras == null) {
            return false;
        }

        if (!extras.containsKey("EXTRA_broadcast_id")) {
            return false;
        }

        if (!extras.containsKey("EXTRA_total")) {
            return false;
        }

        this.extras = extras;
        return true;
    }

    /**
     * Reads the Bundle kept by a successful handle call, so handle must have returned true first.
     * A null did never matches.
     */
    public boolean isDid(final String did) {
        String didInExtra = extras.getString("EXTRA_did");
        if (did != null && did.equals(didInExtra)) {
            return true;
        }

        return false;
    }

    /**
     * Missing ints read as 0, so total 3 with count 3 is last, but a missing count or total is
     * not.
     */
    public boolean isLast() {
        int total = extras.getInt("EXTRA_total");
        int count = extras.getInt("EXTRA_count");
        return total != 0 && count != 0 && total == count;
    }
}
