package com.ralvovo.ama.service;

/**
 * This the base class of any App service
 *
 */
public interface AppService
{
}
