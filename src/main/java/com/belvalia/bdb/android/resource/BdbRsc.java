/*
 * Points the shared CoreRsc base at this app's service by answering its three path hooks from
 * string resources.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class BdbRsc extends CoreRsc {

  public BdbRsc(Context context) {
    super(context);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-casing the same whatever the device language is.
    return context.getString(R.string.bdb_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.bdb_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdb_service_dweb_context_path);
  }


}
