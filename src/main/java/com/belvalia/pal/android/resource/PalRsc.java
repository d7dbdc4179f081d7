/*
 * Base resource for the PAL service that takes its system code, REST path and service context path
 * from string resources. The system code is uppercased with Locale.US so it stays the same under
 * every device locale.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class PalRsc extends CoreRsc {
    public PalRsc(Context context) {
        super(context);
    }

    protected String getSystemCode() {
        return context.getString(R.string.pal_service_name).toUpperCase(Locale.US);
    }

    protected String getRestDwebPath() {
       return context.getString(R.string.pal_rest_dweb_path);
    }

    protected String getServiceDwebContextPath() {
       return context.getString(R.string.pal_service_dweb_context_path);
    }
}
