/*
 * Base app wrapper that returns the service name from an Android string resource read through
 * mContext, which must be set before getServiceName is called.
 */
package com.belvalia.fpk.android.app;

import android.content.Context;

import com.belvalia.fpk.R;
import com.ralvovo.ama.AppWrapperInterface;

@SuppressWarnings("unused")
public abstract class AppCoreWrapper implements AppWrapperInterface {
  // Bean injection
  Context mContext;

  public void runAfterInject() { }

  @Override
  public String getServiceName() {
    return mContext.getString(R.string.fpk_service_name);
  }
}
