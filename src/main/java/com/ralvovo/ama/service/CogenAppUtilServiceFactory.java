package com.ralvovo.ama.service;

/**
 * Registered under its own class in AppServiceManager and gives access to the service.
 */
public interface CogenAppUtilServiceFactory extends AppService
{
    /**
     * get instance of assciated service
     */
    CogenAppUtilService getCogenAppUtilService();
}
