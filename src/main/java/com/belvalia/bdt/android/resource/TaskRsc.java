/*
 * Passes its context to the task core resource and adds nothing else.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

public class TaskRsc extends TaskCoreRsc {
    public TaskRsc(final Context context) {
        super(context);
    }
}
