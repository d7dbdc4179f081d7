/*
 * Writes debug or error log lines prefixed with a chat message's id, type and status, using one
 * shared format.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;

import java.util.Formatter;

import org.slf4j.Logger;

public class CMLog {
    /**
     * Positional specifiers 1 to 4 take id, type, status and the text.
     */
    private static final String format = "[%1$s] [%2$s] [%3$s] %4$s";

    public static void d(Logger logger, ChatMessage cm, String msg) {
        logger.debug(output(cm, msg));
    }

    public static void e(Logger logger, ChatMessage cm, String msg) {
        logger.error(output(cm, msg));
    }

    private static String output(ChatMessage cm, String msg) {
        return new Formatter().format(format
                , cm.id
                , cm.type
                , cm.status
                , msg).toString();
    }
}
