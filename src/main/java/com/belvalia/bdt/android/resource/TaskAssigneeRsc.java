/*
 * Passes its context to the task-assignee core resource and adds nothing else.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

public class TaskAssigneeRsc extends TaskAssigneeCoreRsc {
    public TaskAssigneeRsc(final Context context) {
        super(context);
    }
}
