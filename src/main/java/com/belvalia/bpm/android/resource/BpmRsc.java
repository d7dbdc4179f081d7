/*
 * CoreRsc for the bpm service with no entity type; it reads its system code and two paths from
 * Android string resources.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class BpmRsc extends CoreRsc {
    public BpmRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the uppercase conversion independent of the device language.
        return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bpm_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bpm_service_dweb_context_path);
    }
}
