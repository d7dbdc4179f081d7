/*
 * Passes the context unchanged to TemplateCoreRsc and adds no behaviour.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class TemplateRsc extends TemplateCoreRsc {
    public TemplateRsc(Context context) {
        super(context);
    }
}
