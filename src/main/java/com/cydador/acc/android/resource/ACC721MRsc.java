/*
 * Adds a direct PUT that sends an app under the List721M2 add action.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.AppEbo;
import com.ralvovo.ama.data.Ids;

public class ACC721MRsc extends ACC721MCoreRsc {

    public ACC721MRsc(Context context) {
        super(context);
    }

    public void addAppToTenant(AppEbo ebo, Ids ids) {
        final String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_List721M2, "add", ebo);
        // The path includes the ebo and the action "add", and the ebo is also the PUT body. The
        // RestResult from put is not returned, so callers learn nothing about the outcome through
        // this method.
        getOkHttpClient().put(resourcePath, ebo, Void.class, ids);
    }
}
