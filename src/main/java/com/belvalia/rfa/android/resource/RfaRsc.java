/*
 * Binds the CoreRsc base to the same three string resources that RequestSnCoreRsc reads, so both
 * address one service.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

import com.belvalia.rfa.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class RfaRsc extends CoreRsc {

    public RfaRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code independent of the device locale.
        return context.getString(R.string.rfa_service_name).toUpperCase(
                Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.rfa_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rfa_service_dweb_context_path);
    }
}
