/*
 * Fetches the assignees linked to one task for function BDT650M. pkToPath turns the task's taskOid
 * into a key segment, which is appended to a reverse foreign-key path on page List650M30. The GET
 * reply is read as a list of assignees.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

import com.belvalia.bdt.android.data.TaskAssigneeEbo;
import com.belvalia.bdt.android.data.TaskEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class BDTTaskAssignee4BDT650MCoreRsc extends TaskAssigneeRsc {
    public BDTTaskAssignee4BDT650MCoreRsc(final Context context) {
        super(context);
    }

    protected final static String PAGE_ID_List650M30 = "List650M30";

    public static final String FUNC_CODE = "BDT650M";

    public static final String ADOPTED_FUNC_CODE = "TaskAssignee4BDT650M";

    protected String pkToPath(final TaskEbo ebo) {
        if (ebo == null) return "";

        // A null taskOid becomes 0, so taskOid 17 gives "17/" and null gives "0/"; a null task
        // gives an empty segment.
        return new StringBuilder()
            .append(ebo.taskOid != null ? ebo.taskOid.intValue() : 0).append("/")
        .toString();
    }

    public RestResult<List<TaskAssigneeEbo>> listTaskAssignee4List650M30Sync(final TaskEbo ebo, final Ids ids) {
        final String pkPath = pkToPath(ebo);
        // The anonymous TypeReference subclass keeps the list element type past erasure, so
        // Jackson builds TaskAssigneeEbo objects instead of untyped maps.
        TypeReference<List<TaskAssigneeEbo>> collectionType = new TypeReference<List<TaskAssigneeEbo>>() {};
        final String finalPath = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List650M30 + "/reverse/fk/taskAssignees/"+pkPath);
        return getOkHttpClient().get(finalPath, collectionType, ids);

    }
}
