/*
 * Reports file size limits per SizeLimitType in megabytes or bytes, plus the current domain id.
 */
package com.ralvovo.ama.service;

import com.ralvovo.ama.data.SizeLimitType;

public interface SkyMobileSettingService extends AppService
{

	int getFileSizeLimitMB(SizeLimitType sizeLimitType);

	long getFileSizeLimitBytes(SizeLimitType sizeLimitType);

	String getCurrentDomainId();
}
