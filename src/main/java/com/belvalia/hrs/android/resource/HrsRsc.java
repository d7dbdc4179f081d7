/*
 * Gives the core resource the HRS system code and the REST and service context paths. All three
 * are read from Android string resources through the stored context, and the system code is
 * upper-cased with Locale.US so the result does not depend on the device locale.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class HrsRsc extends CoreRsc {
    public HrsRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }
}
