/*
 * Resource base for the NTS service that is not bound to an entity type. It reads the system code,
 * REST path and service context path from the same string resources that AttendeeCoreRsc uses, and
 * supplies them to CoreRsc.
 */
package com.cydador.nts.android.resource;

import android.content.Context;

import com.cydador.nts.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class NtsRsc extends CoreRsc {
    public NtsRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale.
        return this.context.getString(R.string.nts_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return this.context.getString(R.string.nts_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return this.context.getString(R.string.nts_service_dweb_context_path);
    }
}
