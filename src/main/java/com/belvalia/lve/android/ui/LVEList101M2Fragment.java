/*
 * Uses the leave type name of a LeaveReqEbo passed under "ARG_KEY_EBO" as the search hint; in
 * every other case it returns an empty string, and defaultHint is not used.
 */
package com.belvalia.lve.android.ui;

import com.belvalia.lve.android.data.LeaveReqEbo;

public class LVEList101M2Fragment extends LVEList101M2CoreFragment {
    @Override
    protected String customizeSearchHint(String defaultHint) {
        if (getArguments() != null && getArguments().get("ARG_KEY_EBO") != null) {
            if (getArguments().get("ARG_KEY_EBO") instanceof LeaveReqEbo) {
                return ((LeaveReqEbo) getArguments().get("ARG_KEY_EBO")).leaveTypeNameForUi;
            }
        }
        return "";
    }
}
