/*
 * Supplies CoreRsc with the system code, REST path and service context path, read from the same
 * string resources EmployeeCoreRsc uses.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class ErsRsc extends CoreRsc {

    public ErsRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale.
        return context.getString(R.string.ers_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.ers_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ers_service_dweb_context_path);
    }
}
