/*
 * Points the common CoreRsc at the SFT service by reading its system code and REST paths from
 * Android string resources.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class SftRsc extends CoreRsc {

    public SftRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing under Locale.US gives the same code on every device locale, including
        // Turkish, where "i" would not become "I".
        return context.getString(R.string.sft_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.sft_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.sft_service_dweb_context_path);
    }

}
