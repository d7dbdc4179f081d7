/*
 * Plain CoreRsc client for the same service, with no entity type. It gives the base the
 * upper-cased service name as its system code and takes the REST and context paths from string
 * resources.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class BdcRsc extends CoreRsc {

    public BdcRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }
}
