/*
 * Resource built on CoreRsc that supplies the upper-cased service code and both dweb path values
 * from string resources. These are the same three values the record resources return.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

import com.belvalia.ckn.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class CknRsc extends CoreRsc {

    public CknRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.ckn_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.ckn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ckn_service_dweb_context_path);
    }
}
