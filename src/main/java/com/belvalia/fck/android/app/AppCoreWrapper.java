/*
 * Gives the service name from the fck_service_name string resource through mContext, which must be
 * set first; runAfterInject is an empty hook.
 */
package com.belvalia.fck.android.app;

import android.content.Context;

import com.belvalia.fck.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;
    
	public String getServiceName(){
	    return mContext.getString(R.string.fck_service_name);
	}
	
	public void runAfterInject() {  };
	
}
