/*
 * This is an empty subclass of UserTaskCoreRsc where custom task calls can be added.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

public class UserTaskRsc extends UserTaskCoreRsc {

    public UserTaskRsc(Context context) {
        super(context);
    }

}
