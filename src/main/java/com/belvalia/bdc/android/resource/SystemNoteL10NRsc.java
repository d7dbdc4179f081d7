/*
 * Concrete note-localization resource; its constructor only forwards the Context.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class SystemNoteL10NRsc extends SystemNoteL10NCoreRsc {
    public SystemNoteL10NRsc(Context context) {
        super(context);
    }
}
