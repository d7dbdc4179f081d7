/*
 * Ties the generic CoreRsc base to the org service by supplying its system code, REST path and
 * service context path from string resources, the same values the member and team resources read.
 */
package com.belvalia.org.android.resource;

import android.content.Context;

import com.belvalia.org.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

/**
 * Customization of OrgRsc
 *
 */
public class OrgRsc extends CoreRsc {
    public OrgRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.org_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.org_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.org_service_dweb_context_path);
    }
}
