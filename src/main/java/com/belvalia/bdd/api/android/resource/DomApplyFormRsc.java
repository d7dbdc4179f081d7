package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Concrete domain application form resource; all behaviour lives in DomApplyFormCoreRsc.
 */
public class DomApplyFormRsc extends DomApplyFormCoreRsc {
    public DomApplyFormRsc(Context context) {
        super(context);
    }
}
