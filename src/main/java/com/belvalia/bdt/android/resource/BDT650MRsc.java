/*
 * Loads a task for the BDT650M list view; when the task has an itemId, it is fetched through a
 * task/iid path keyed by that id, and otherwise the inherited request is used.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

import com.belvalia.bdt.android.data.TaskEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDT650MRsc extends BDT650MCoreRsc {
    public BDT650MRsc(Context context) {
        super(context);
    }

    @Override
    public RestResult<TaskEbo> viewFromList650M2Sync(final TaskEbo ebo, Ids ids) {
        if (ebo.itemId != null) {
            // For itemId 42 the path is the task/iid resource path followed by "42/".
            String viewFromList650M2Path = makeResourcePath("BDT650M", null, "task/iid") + itemIdPKPath(ebo);
            return getOkHttpClient().get(viewFromList650M2Path, TaskEbo.class, ids);
        }
        return super.viewFromList650M2Sync(ebo, ids);
    }

    /**
     * Returns an empty string for a null task or a null itemId, so the path suffix is only ever an
     * id plus a slash.
     */
    private String itemIdPKPath(final TaskEbo ebo) {
        return ebo == null || ebo.itemId == null ? "" : ebo.itemId + "/";
    }
}
