/*
 * Supplies the service name from the string resource bdc_service_name and, after injection,
 * registers WallActivityIntfDeserializer for WallActivityIntf on a newly made JsonUtil.
 */
package com.belvalia.bdc.android.app;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.WallActivityIntfDeserializer;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.AppWrapperInterface;
import com.ralvovo.ama.util.JsonUtil;

public class AppWrapper implements AppWrapperInterface {
	Context mContext;

	@Override
	public String getServiceName() {
		// mContext must be set before this call, or it throws NullPointerException.
		return mContext.getString(R.string.bdc_service_name);
	}

	public void runAfterInject() {
		// register the gson type adapter for wall activities
		JsonUtil gson = new JsonUtil();
		gson.registerTypeAdapter(WallActivityIntf.class, new WallActivityIntfDeserializer());
	}
	
	@Override
    public void clearAppState() {
        
    }

}
