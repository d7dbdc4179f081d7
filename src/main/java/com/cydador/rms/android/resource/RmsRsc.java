/*
 * Plain CoreRsc client that supplies only the service configuration, taking the system code and
 * both REST paths from Android string resources.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class RmsRsc extends CoreRsc {
    public RmsRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same under every device locale.
        return context.getString(R.string.rms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.rms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rms_service_dweb_context_path);
    }
}
