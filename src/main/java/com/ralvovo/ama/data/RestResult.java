/*
 * Carries the outcome of a REST call: HTTP status, decoded entity, ETag, any RestException, a
 * cache key and the raw response body. SkyOkHttpClient.isSuccess judges success from the status,
 * and status 304 marks a cached result.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.SkyOkHttpClient;

import java.io.Serializable;
import java.net.HttpURLConnection;

public class RestResult<E> implements Serializable {
	private static final long serialVersionUID = 4031461863136027958L;
	private E entity;
	private int status;
	private String etag;
	private RestException restException;
	private String cacheKey;
	private String responseBody;

	/**
	 * Shallow copy: the entity and exception objects are shared with the pattern, not cloned.
	 */
	public RestResult(RestResult<E> pattern) {
		this.entity = pattern.entity;
		this.status = pattern.status;
		this.etag = pattern.etag;
		this.restException = pattern.restException;
		this.cacheKey = pattern.cacheKey;
		this.responseBody = pattern.responseBody;
	}

	/**
	 * The cache key, response body and exception start null and must be set separately.
	 */
	public RestResult(int status, E entity, String etag) {
		this.status = status;
		this.entity = entity;
		this.etag = etag;
	}

	public RestResult(int status, E entity) {
		this(status, entity, null);
	}

	public RestResult(int status) {
		this(status, null, null);
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setEntity(E entity) {
		this.entity = entity;
	}

	public void setETag(String etag) {
		this.etag = etag;
	}

	public void setRestException(RestException restException) {
		this.restException = restException;
	}

	public E getEntity() {
		return entity;
	}

	public int getStatus() {
		return status;
	}

	public String getETag() {
		return etag;
	}

	public RestException getRestException() {
		return restException;
	}

	public boolean isSuccess() {
		return SkyOkHttpClient.isSuccess(status);
	}
	
	public boolean isCachedResult() {
		// Only status 304 counts as cached; the entity is not inspected.
		return status == HttpURLConnection.HTTP_NOT_MODIFIED;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public String getResponseBody() {
		return responseBody;
	}

	public void setResponseBody(String responseBody) {
		this.responseBody = responseBody;
	}
}
