/*
 * Resource bound to the leave service with no entity type. It extends CoreRsc and supplies the
 * system code and both path pieces from the same string resources the typed resources read,
 * uppercasing the code with Locale.US.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class LveRsc extends CoreRsc {
    public LveRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.lve_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.lve_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lve_service_dweb_context_path);
    }
}
