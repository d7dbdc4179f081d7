package com.ralvovo.ama.service;

/**
 * Gives access to the paid lock util service.
 */
public interface PaidLockUtilServiceFactory extends AppService
{
    /**
     * get instance of assciated service
     */
    PaidLockUtilService getPaidLockUtilService();
}
