package com.ralvovo.ama.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands out the app's loggers by name.
 */
public class Log4j {

    private Log4j() {
    }

    public static Logger getLogger(String name) {
        return LoggerFactory.getLogger(name);
    }
}
