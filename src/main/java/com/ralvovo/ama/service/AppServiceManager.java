package com.ralvovo.ama.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Manage all App Service in this client
 *
 */
public class AppServiceManager
{
	/**
	 * A static HashMap with no locking; registering a class again replaces its earlier factory.
	 */
	private static Map<Class<? extends AppService>, Object> serviceRegistry = new HashMap<Class<? extends AppService>, Object>();

	/**
	 * register the factory object for an App Service
	 * @param service
	 * @param factory
	 */
	public static <T extends AppService> void registerService(Class<T> service, Object factory)
	{
		// The value is not checked against the class key, so a wrong type shows up only when the
		// cast result is used.
		serviceRegistry.put(service, factory);
	}

	/**
	 * Get a factory to produce requested service
	 * @param service
	 */
	public static <T extends AppService> T getService(Class<T> service)
	{
		// Unchecked cast; returns null for an unregistered class.
		return (T)serviceRegistry.get(service);
	}
}
