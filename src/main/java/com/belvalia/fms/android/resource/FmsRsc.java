/*
 * A CoreRsc for the FMS service that reads its system code and dweb paths from the same string
 * resources as FileStorageCoreRsc, so both resolve the same service.
 */
package com.belvalia.fms.android.resource;

import android.content.Context;

import com.belvalia.fms.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class FmsRsc extends CoreRsc {
    public FmsRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the system code does not change with the device language.
        return context.getString(R.string.fms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.fms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.fms_service_dweb_context_path);
    }
}
