/*
 * Concrete sub-task resource; its constructor just passes the Context through.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class SystemSubTaskRsc extends SystemSubTaskCoreRsc {
    public SystemSubTaskRsc(Context context) {
        super(context);
    }
}
