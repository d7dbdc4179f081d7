/*
 * Supplies the system code and the two web paths that CoreRsc asks for, reading each from Android
 * string resources.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class FckRsc extends CoreRsc {
    public FckRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing free of locale rules such as the Turkish dotless i.
        return context.getString(R.string.fck_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.fck_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.fck_service_dweb_context_path);
    }
}
