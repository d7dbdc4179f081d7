/*
 * Checked exception carrying a numeric error code and format parameters. Its message is looked up
 * on demand as the Android string resource "client_exception_<code>" through a Context shared by
 * all instances, which setContext must supply before messages can resolve. Every constructor
 * passes through init, which resolves the message once and logs it at debug level.
 */
package com.ralvovo.ama.exception;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientException extends Exception {
    private static final Logger logger = LoggerFactory.getLogger(ClientException.class);
    /**
     * Static and shared by every instance; while it is null, getMessage returns an empty string.
     */
    private static Context context;

    private int errorCode = -1;
    private Object[] params = null;

    public ClientException(final int errorCode, final Object... params) {
        super();
        init(errorCode, params);
    }

    /**
     * A bare int call such as new ClientException(1410) binds to this overload rather than the
     * varargs one, and params ends up an empty array.
     */
    public ClientException(final int errorCode) {
        super();
        init(errorCode);
    }

    public ClientException(final int errorCode, final Throwable parent) {
        super(parent);
        init(errorCode);
    }

    public ClientException(final int errorCode, final Throwable parent, final Object... params) {
        super(parent);
        init(errorCode, params);
    }

    public static final void setContext(final Context context) {
        ClientException.context = context;
    }

    @Override
    public String getMessage() {
        if (ClientException.context == null)
            return "";

        // For code 1412 this looks up the resource named "client_exception_1412"; getIdentifier
        // returns 0 when no such resource exists.
        final int resourceId = ClientException.context.getResources()
                .getIdentifier(
                        "client_exception_" + this.errorCode,
                        "string",
                        ClientException.context.getPackageName());

        if (resourceId <= 0)
            return "Error code is undefined - " + this.errorCode;

        // The params fill the format placeholders in the resource string.
        return ClientException.context.getResources().getString(resourceId, this.params);
    }

    private void init(final int errorCode, final Object... params) {
        this.errorCode = errorCode;
        this.params = params;
        // Resolving the message here means each construction performs a resource lookup when a
        // Context is set.
        final String msg = getMessage();
        logger.debug(msg);
    }
}
