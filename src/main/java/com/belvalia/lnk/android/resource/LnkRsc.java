/*
 * Resource base on CoreRsc rather than SdtRsc, so it binds no record or query types. It reads the
 * same three string resources as LinkCoreRsc and upper-cases the system code under Locale.US in
 * the same way.
 */
package com.belvalia.lnk.android.resource;

import android.content.Context;

import com.belvalia.lnk.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class LnkRsc extends CoreRsc {

    public LnkRsc(Context context) {
        super(context);
    }
    
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.lnk_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.lnk_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lnk_service_dweb_context_path);
    }
}
