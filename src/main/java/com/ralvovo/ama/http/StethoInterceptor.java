package com.ralvovo.ama.http;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.protocol.HttpContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Debug-build network inspection for the Apache HttpClient: each request line and each response
 * status line passing through the client is reported to the debug log.
 */
public class StethoInterceptor implements HttpRequestInterceptor, HttpResponseInterceptor {
	private static final Logger logger = LoggerFactory.getLogger(StethoInterceptor.class);

	/**
	 * Adds one interceptor as the last request and last response interceptor of the builder.
	 */
	public static void setup(HttpClientBuilder builder) {
		StethoInterceptor interceptor = new StethoInterceptor();
		builder.addInterceptorLast((HttpRequestInterceptor) interceptor);
		builder.addInterceptorLast((HttpResponseInterceptor) interceptor);
	}

	@Override
	public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
		logger.debug("request : " + request.getRequestLine());
	}

	@Override
	public void process(HttpResponse response, HttpContext context) throws HttpException, IOException {
		logger.debug("response : " + response.getStatusLine());
	}
}
