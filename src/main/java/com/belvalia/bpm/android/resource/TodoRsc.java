package com.belvalia.bpm.android.resource;

import android.content.Context;

public class TodoRsc extends TodoCoreRsc {

    public TodoRsc(Context context) {
        super(context);
    }

}
