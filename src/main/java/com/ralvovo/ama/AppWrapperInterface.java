package com.ralvovo.ama;

/**
 * Implemented by an app wrapper so shared code can reset its state and read its service name.
 */
public interface AppWrapperInterface {

    /**
     * clear current app state
     */
    void clearAppState();

    /**
     * @return service name
     */
    String getServiceName();
}
