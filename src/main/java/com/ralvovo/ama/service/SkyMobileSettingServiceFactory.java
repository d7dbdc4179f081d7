/*
 * Returns the SkyMobileSettingService instance; its getter takes no Context argument.
 */
package com.ralvovo.ama.service;

public interface SkyMobileSettingServiceFactory extends AppService
{
	SkyMobileSettingService getSkyMobileSettingService();
}
