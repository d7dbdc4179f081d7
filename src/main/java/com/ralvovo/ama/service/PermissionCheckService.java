package com.ralvovo.ama.service;

import android.app.Activity;

import com.ralvovo.ama.util.permission.OnPermCheckCallback;

/**
 * Shows an alert when storage permission is needed, then reports the outcome through the callback.
 */
public interface PermissionCheckService extends AppService
{
	/**
	 * check storage permission with alert
	 * 
	 * @param activity
	 * @param onPermCheckCallback
	 */
	void checkStoragePermissionWithAlert(Activity activity, OnPermCheckCallback onPermCheckCallback);
}
