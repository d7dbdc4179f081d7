package com.ralvovo.ama.http;

import android.content.Context;

import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.client.methods.HttpRequestBaseHC4;
import org.apache.http.cookie.Cookie;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds device OS, language, timezone and, when stored, the session id to each request; the ids
 * argument is not used.
 */
public class DefaultHeaderProvider implements SkyOkHttpClient.HeaderProvider, SkyHttpClient.HeaderProvider {
	public static final String HEADER_EMBEDDED = "embedded";
	public static final String HEADER_SESSION_ID = "session_id";
	public static final String HEADER_PLAN = "plan";
	public static final String HEADER_TENANT_ID = "tenant_id";
	public static final String HEADER_DEVICE_OS = "DEVICE_OS";
	public static final String HEADER_TIMEZONE = "timezone";
	public static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";

	private static final Logger logger = LoggerFactory.getLogger(DefaultHeaderProvider.class);
	/**
	 * SimpleDateFormat is not thread-safe, so this shared static instance is used under its own lock.
	 */
	private static final SimpleDateFormat timezoneFmt = new SimpleDateFormat("Z", Locale.US);

	public DefaultHeaderProvider(Context context) {
	}

	@Override
	public Map<String, String> getProvidedHeaders(Ids ids) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(HEADER_DEVICE_OS, DeviceUtil.getClientOS());
		map.put(HEADER_ACCEPT_LANGUAGE, DeviceUtil.getSystemLanguageCode());
		map.put(HEADER_TIMEZONE, getSystemTimezone());

		// Set session ID from preferences
		String sessionId = AppDefaultPreference.getSessionId();
		// The session header is left out entirely when no session is stored, instead of being sent
		// empty.
		if (!StringUtil.isEmpty(sessionId)) {
			map.put(HEADER_SESSION_ID, sessionId);
		}
		return map;
	}

	/**
	 * Same headers as {@link #getProvidedHeaders(Ids)}; the cookies are not read.
	 */
	@Override
	public Map<String, String> getProvidedHeaders(List<Cookie> cookies, Ids ids) {
		return getProvidedHeaders(ids);
	}

	@Override
	public void fillHeader(HttpRequestBaseHC4 request, List<Cookie> cookies, Ids ids) {
		for (Map.Entry<String, String> entry : getProvidedHeaders(cookies, ids).entrySet()) {
			request.setHeader(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Nothing to clear: the headers are built from preferences and device settings on each call.
	 */
	@Override
	public void onCookieCleared() {
	}

	/**
	 * Get system timezone (default).
	 * @return GMT timezone with format 'GMT(+|-)[0-9]{2}[0-9]{2}'.
	 */
	private String getSystemTimezone() {
		// The calendar zone does not change the result: the formatter keeps its own default zone,
		// so this gives the device offset, for example "GMT+0800".
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
		Date currentTime = cal.getTime();
		synchronized (timezoneFmt) {
			return "GMT" + timezoneFmt.format(currentTime);
		}
	}
}
