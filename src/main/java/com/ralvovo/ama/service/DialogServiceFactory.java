package com.ralvovo.ama.service;

import android.content.Context;

/**
 * 提供展示各种dialog的方式
 * create dialog services
 */
public interface DialogServiceFactory extends AppService
{
	/**
	 * get instance of assciated service
	 * @param context
	 * @param dialogType
	 */
	DialogService newDialog(Context context, int dialogType);
}
