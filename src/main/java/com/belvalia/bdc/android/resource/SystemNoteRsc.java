/*
 * Concrete note resource; its constructor only forwards the Context upward.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class SystemNoteRsc extends SystemNoteCoreRsc {
    public SystemNoteRsc(Context context) {
        super(context);
    }
}
