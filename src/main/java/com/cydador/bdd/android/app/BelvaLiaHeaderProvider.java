/*
 * Adds app-specific HTTP headers on top of those from DefaultHeaderProvider: an app version code,
 * tenant, did and wid values taken from Ids, an event id held per thread, and an app variant. The
 * did passes through fixDomain, which swaps a did from the other app type's domain for a fixed
 * value and records the swap in Ids. The constructor does not set the settings and context fields;
 * BelvaLiaHeaderProvider_ assigns both in init_ after construction, and header building relies on
 * them. Callers set the event id on the current thread before a request and clear it afterwards.
 */
package com.cydador.bdd.android.app;

import android.content.Context;

import com.cydador.bdd.android.util.Utils;
import com.google.common.collect.Maps;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.DefaultHeaderProvider;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.PackageUtils;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BelvaLiaHeaderProvider extends DefaultHeaderProvider {
	private static final Logger logger = LoggerFactory
			.getLogger(BelvaLiaHeaderProvider.class);

	/**
	 * Each thread sees its own event id, and a value stays on that thread until
	 * setEventIdForThread replaces it or resetEventIdForThread clears it.
	 */
	private static final ThreadLocal<String> eventIdForThread = new ThreadLocal<String>();

	public static final String HEADER_DID = "did";
	public static final String HEADER_WID = "wid";
	public static final String HEADER_APP_VARIANT = "APP_VARIANT";
	public static final String HEADER_APP_VERSION_CODE1 = "APP_VERSION_CODE";
	public static final String HEADER_EVENT_ID = "Sky-By-Event-ID";
	/**
	 * Computed once at construction, so a later change of app type or version name in the same
	 * process is not reflected.
	 */
	private final String APP_VERSION_CODE;


	public BelvaLiaHeaderProvider(Context context){
		super(context);
		this.APP_VERSION_CODE = buildAppVersionCode(context);
	}

	/**
	 * Prefixes the package version name with "wd_" for the work app type and "bd_" for every other
	 * type, so version name 3.2.1 gives "bd_3.2.1" when the app is not the work type.
	 */
	public static String buildAppVersionCode(Context context){
		if(AppType.isWorkType(context)){
			return "wd_"+ PackageUtils.getVersionName(context);
		} else {
			return "bd_"+ PackageUtils.getVersionName(context);
		}
	}

	protected SkyMobileSetting settings;

	Context context;

	@Override
	public Map<String, String> getProvidedHeaders(Ids ids) {
		// A null Ids is replaced so that the getters below and the parent provider both receive a
		// real object.
		if (ids == null) {
			ids = new Ids();
		}
		return _getProvidedHeaders(super.getProvidedHeaders(ids), ids);
	}

	/**
	 * Mutates and returns the map built by the parent. A tid is added only when it is non-empty,
	 * while did and wid are added whenever they are non-null, even when they are empty.
	 */
	private Map<String, String> _getProvidedHeaders(Map<String, String> header,
			Ids ids) {
		header.put(HEADER_APP_VERSION_CODE1, APP_VERSION_CODE);
		String theTid = ids.getTid();
		if (!StringUtil.isEmpty(theTid)) {
			header.put("tenant_id", theTid);
			logger.debug("tidHeader : " + theTid);
		}
		String theDid = ids.getDid();
		if (theDid != null) {
			logger.debug("fillCustomDidHeader : " + theDid);
			fillCustomDidHeader(header, theDid, ids);
		}
		String theWid = ids.getWid();
		if (theWid != null) {
			header.put(HEADER_WID, theWid);
			logger.debug("widHeader : " + theWid);
		}
		if (hasEventId()) {
			String eventIdForThread = BelvaLiaHeaderProvider.eventIdForThread
					.get();
			header.put(HEADER_EVENT_ID, eventIdForThread);
			ids.addDebugInfo("EventId", eventIdForThread);
			logger.debug("event_id header : " + eventIdForThread);
		}

		// Uses the context field, which stays null until init_ in BelvaLiaHeaderProvider_ has run.
		header.put(HEADER_APP_VARIANT,
				Utils.getAppStoreTypeFullName(context));

		return header;
	}

	private void fillCustomDidHeader(Map<String, String> header,
			String customDid, Ids ids) {
		header.put(HEADER_DID, fixDomain(customDid, ids));
	}

	public static boolean hasEventId() {
		return StringUtil.isNonEmpty(BelvaLiaHeaderProvider.eventIdForThread
				.get());
	}

	public static void setEventIdForThread(String eventId) {
		BelvaLiaHeaderProvider.eventIdForThread.set(eventId);
	}

	/*
	 * Replaces a did that belongs to the other app type's domain with this
	 * app type's fixed did.
	 */
	private String fixDomain(String did, Ids ids) {
		// An empty or null did is returned as is, without consulting settings.
		if (StringUtil.isEmpty(did)) {
			return did;
		}

		// Only one branch can apply, because the buddy check is tested first. A did that matches
		// neither the other type's domain nor any branch is returned unchanged.
		if (AppType.isBuddyType(context)
				&& settings.isWorkDoDomain(did)) {
			String msg = String.format(Locale.getDefault(),
					"Header did has been fixed from %s to %s", "11111111",
					"00000000");
			// The exception is created only so the error log carries a stack trace of the caller;
			// it is never thrown.
			Exception e = new Exception(msg);
			logger.error(msg, e);
			ids.addDebugInfo("BelvaLiaHeaderProvider#fixDomain()", msg);
			return "00000000";
		} else if (AppType.isWorkType(context)
				&& settings.isBelvaLiaDomain(did)) {
			String msg = String.format(Locale.getDefault(),
					"Header did has been fixed from %s to %s", "00000000",
					"11111111");
			Exception e = new Exception(msg);
			logger.error(msg, e);
			ids.addDebugInfo("BelvaLiaHeaderProvider#fixDomain()", msg);
			return "11111111";
		}
		return did;
	}

	public static void resetEventIdForThread() {
		eventIdForThread.set(null);
	}

	public static HashMap<String, String> buildAppVersionHeaderMap(Context context){
		return appendAppVersionHeaderMap(context, Maps.<String, String>newHashMap());
	}

	/**
	 * Writes into the caller's map and returns that same map, so an existing app version entry is
	 * overwritten.
	 */
	public static HashMap<String, String> appendAppVersionHeaderMap(Context context, HashMap<String, String> hashMap){
		hashMap.put(HEADER_APP_VERSION_CODE1, buildAppVersionCode(context));
		return hashMap;
	}
}
