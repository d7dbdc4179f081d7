/*
 * Declares the provider authority, the content URI built from it, and, for two tables, a sub-URI
 * appended to that base plus their column names, so that clients and the provider address data the
 * same way.
 */
package com.belvalia.bdd.provider;

import android.net.Uri;

public class BDDProviderContract {

    public static final String AUTHORITY = "com.belvalia.bdd.provider";
    public static final Uri CONTEXT_URI = Uri.parse("content://" + AUTHORITY);

    public static class ImSystemConfig {
        public static final Uri URI = Uri.withAppendedPath(CONTEXT_URI, "im_sys_config");
        public static final String DATA = "data";
    }

    public static class ChannelContract {
        public static final Uri URI = Uri.withAppendedPath(CONTEXT_URI, "channel");

        public static final String ID = "id";
        public static final String LAST_MESSAGE_UTID = "last_message_utid";
    }

}
