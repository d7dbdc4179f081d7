/*
 * General REST resource for the same service, built on CoreRsc, reading its system code and both
 * web paths from the same string resources as OtReqFlowLogCoreRsc.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class OtsRsc extends CoreRsc {

    public OtsRsc(Context context) {
        super(context);
    }

    /**
     * Locale.US keeps the uppercased code independent of the device locale.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.ots_service_name).toUpperCase(Locale.US);
    }
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.ots_rest_dweb_path);
    }
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ots_service_dweb_context_path);
    }
}
