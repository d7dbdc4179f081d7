// Stand-in for the app's server: an error answered as a non-2xx status with the app's error JSON.
package com.belvalia.bdd.stubserver;

/**
 * Thrown by any handler; StubServer writes it as {errorCode, localizedMessage, params}, the fields
 * the app's RestException reads.
 */
final class ApiError extends RuntimeException {

    // The app treats 2903 (like 401 and 403) as an invalid session, and 2904 on an email login as
    // "email not verified"; 4904 answers a resend for an account that is not waiting for a code.
    static final int SESSION_INVALID = 2903;
    static final int EMAIL_NOT_VERIFIED = 2904;
    static final int NOT_WAITING_FOR_CODE = 4904;
    // 1946: the caller may not do this (the app shows it as a permission error).
    static final int NO_PERMISSION = 1946;
    // 331: the group asked for was deleted (the app's "This group has been deleted.").
    static final int GROUP_DELETED = 331;
    // Codes of this stand-in only; the app shows their localizedMessage.
    static final int BAD_LOGIN = 2905;
    static final int BAD_VERIFY_CODE = 2907;
    static final int BAD_REQUEST = 400;
    static final int NOT_FOUND = 404;

    final int status;
    final int errorCode;
    final String[] params;

    ApiError(int status, int errorCode, String message, String... params) {
        super(message);
        this.status = status;
        this.errorCode = errorCode;
        this.params = params;
    }

    static ApiError badRequest(String message, String... params) {
        return new ApiError(400, BAD_REQUEST, message, params);
    }

    static ApiError notFound(String message, String... params) {
        return new ApiError(404, NOT_FOUND, message, params);
    }
}
