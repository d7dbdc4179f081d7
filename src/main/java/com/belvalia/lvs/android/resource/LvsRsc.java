/*
 * Plain CoreRsc bound to the same service, reading the system code, REST path and context path
 * from the same string resources as the domain resources, with the code uppercased under
 * Locale.US.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class LvsRsc extends CoreRsc {
    public LvsRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.lvs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lvs_service_dweb_context_path);
    }
}
