/*
 * Concrete sequence resource; inherits everything unchanged from DomainSequenceCoreRsc.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class DomainSequenceRsc extends DomainSequenceCoreRsc {
    public DomainSequenceRsc(Context context) {
        super(context);
    }
}
