/*
 * Lets an object expose, and be given, a map from HTTP header names to values.
 */
package com.ralvovo.ama.data;

import java.util.Map;

public interface HttpHeaderAware {

	public Map<String, String> getHeaders();

	public void setHeaders(Map<String, String> headers);
}
