/*
 * Supplies the system code, REST path and service context path from the app's string resources.
 * The service name is uppercased with Locale.US, so the code does not vary with the device locale.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class BdpRsc extends CoreRsc
{
    public BdpRsc(Context context)
    {
        super(context);
    }

    @Override
    protected String getSystemCode()
    {
        return context.getString(R.string.bdp_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath()
    {
        return context.getString(R.string.bdp_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath()
    {
        return context.getString(R.string.bdp_service_dweb_context_path);
    }
}
