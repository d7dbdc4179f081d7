/*
 * Supplies the system code and the two web paths that CoreRsc asks for through overridable hooks.
 * Each value is read from the app's string resources through the inherited Context on every call.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class CcnRsc extends CoreRsc {
  public CcnRsc(Context context) {
    super(context);
  }

  @Override
  protected String getSystemCode() {
    // Upper-casing with Locale.US keeps the code the same whatever the device's default locale is.
    return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.ccn_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.ccn_service_dweb_context_path);
  }
}
