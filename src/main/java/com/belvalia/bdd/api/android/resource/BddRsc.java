/*
 * Supplies CoreRsc with this service's system code and dweb paths, each read from Android string
 * resources through the inherited context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class BddRsc extends CoreRsc {
    public BddRsc(Context androidContext) {
        super(androidContext);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale; for example, an 'i'
        // still becomes 'I' under a Turkish locale.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }
}
