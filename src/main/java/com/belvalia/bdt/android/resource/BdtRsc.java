/*
 * Supplies the shared core resource with the service name, REST path and context path, all read
 * from Android string resources.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class BdtRsc extends CoreRsc {
    public BdtRsc(final Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US gives the same system code on every device; a Turkish
        // default locale, for example, would turn i into a dotted capital.
        return context.getString(R.string.bdt_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdt_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdt_service_dweb_context_path);
    }
}
