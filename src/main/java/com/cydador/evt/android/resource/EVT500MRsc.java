/*
 * Extends EVT500MCoreRsc and changes only the synchronous menu execute call, leaving every other
 * endpoint as inherited.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

import com.cydador.evt.android.data.EventInviteeEbo;
import com.cydador.evt.android.data.EventInviteeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;

public class EVT500MRsc extends EVT500MCoreRsc {
    public EVT500MRsc(Context context) {
        super(context);
    }

    @Override
    public RestResult<Page<EventInviteeEbo>> execute500MFromMenuSync(EventInviteeQueryBean queryBean, Ids ids) {
        // Sends page id Query500M1 and action "query" through executeSync instead of the parent's
        // Menu and execute500M pair.
        return executeSync(FUNC_CODE, "Query500M1", "query", queryBean, ids);
    }
}
