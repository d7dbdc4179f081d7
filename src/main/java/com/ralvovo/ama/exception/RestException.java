/*
 * Unchecked exception for REST failures. It carries an application error code, the HTTP response
 * code, the request URI, string parameters, a localized message and a map of debug entries.
 * Chained methods such as putIds and addDebugInfo add context after construction and return the
 * same instance. A reported flag lets callers mark that the stack trace attached for assert
 * reporting has already been sent.
 */
package com.ralvovo.ama.exception;

import com.ralvovo.ama.data.Ids;

import java.util.HashMap;

public class RestException extends RuntimeException {

  /**
   * -1 means no error code was given.
   */
  private int errorCode = -1;
  private String localizedMessage;
  private int responseCode;
  private String uri;
  private String params[];
  private Throwable throwableForAssert;
  private HashMap<String, String> debugInfo = new HashMap<String, String>();
  private boolean isAssertReported = false;

  public RestException() {
  }

  /**
   * Delegates with a null cause, then records the HTTP status that the delegate leaves unset.
   */
  public RestException(final int responseCode, final int errorCode, final String msg) {
    this(errorCode, msg, null);
    this.responseCode = responseCode;
  }

  /**
   * A String argument binds to the (int, String, Throwable) constructor, not the String[] one, so
   * the message also becomes the localized message.
   */
  public RestException(final int errorCode, final String message) {
    this(errorCode, message, null);
  }

  public RestException(final int errorCode, final String[] parames, final Throwable e) {
    // The message is built from the code, and the localized message is a generic text naming the
    // code, so any detail must come from the params.
    super("Client ErrorCode : " + errorCode, e);
    this.errorCode = errorCode;
    this.params = parames;
    this.localizedMessage = "Customized ErrorCode : " + this.errorCode;
  }

  public RestException(final int errorCode, final String localizedMsg, final Throwable e) {
    super(localizedMsg, e);
    this.errorCode = errorCode;
    this.localizedMessage = localizedMsg;
  }

  public RestException(final String message) {
    // The error code stays at -1 while the message is kept.
    this(-1, message);
  }

  public RestException(final String message, final int responseCode) {
    super(message);
    this.responseCode = responseCode;

    // The status doubles as the error code, so a 404 response gives 404 for both.
    this.errorCode = responseCode;
  }

  public void setErrorCode(final int errorCode) {
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return this.errorCode;
  }

  public void setLocalizedMessage(final String message) {
    this.localizedMessage = message;
  }

  @Override
  public String getLocalizedMessage() {
    return this.localizedMessage;
  }

  public int getHttpResponseCode() {
    return this.responseCode;
  }

  public String[] getParams() {
    return this.params;
  }

  public void setParams(final String[] params) {
    this.params = params;
  }

  public void setResponseCode(final int responseCode) {
    this.responseCode = responseCode;
  }

  public void setUri(final String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return this.uri;
  }

  /**
   * A null ids changes nothing; otherwise the assert stack trace is taken from it.
   */
  public RestException putIds(final Ids ids) {
    if (ids != null) {
      this.throwableForAssert = ids.getStacktraceForAssert();

      // A failing ids.toString is printed and swallowed, so the exception is still returned, just
      // without an "Ids" entry.
      try {
        this.debugInfo.put("Ids", ids.toString());
      } catch(Throwable t) {
        t.printStackTrace();
      }
    }

    return this;
  }

  public RestException addDebugInfo(final String key, final String value) {
    // A repeated key replaces the earlier value.
    this.debugInfo.put(key, value);

    return this;
  }

  public HashMap<String, String> getDebugInfo() {
    // Returns the live map, so changes made by the caller show up in this exception.
    return this.debugInfo;
  }

  public boolean isAssertReported() {
    return this.isAssertReported;
  }

  public void setAssertReported(final boolean reported) {
    this.isAssertReported = reported;
  }

  public Throwable getThrowableForAssert() {
    return this.throwableForAssert;
  }
}
