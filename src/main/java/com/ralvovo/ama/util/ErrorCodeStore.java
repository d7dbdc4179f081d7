/*
 * Classifies numeric error codes and maps them to string resources. afterInject copies the server,
 * blocked and client code sets from bdcUserErrorCodeStore. prepareErrorCodeMap needs context and
 * bdcUserErrorCodeStore set first; it resolves each ErrorMapping's message key to a resource id
 * and indexes the mapping by client code and by server code. The is* methods test these sets, and
 * the lookups read the two maps, falling back to R.string.bdd_778m_1_msg_uploadError or null.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdc.android.data.BdcUserErrorCodeStore;
import com.belvalia.bdc.android.data.BdcUserErrorCodeStore.ErrorMapping;
import com.belvalia.bdd.R;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean
class ErrorCodeStore {
	private static final Logger logger = LoggerFactory.getLogger(ErrorCodeStore.class);

	@Bean
	BdcUserErrorCodeStore bdcUserErrorCodeStore;

	@RootContext
	Context context;

	/**
	 * Fixed set behind isAssert. It shares the value 1872 with whiteErrorArray.
	 */
	private final HashSet<Integer> errorAssertArray = Sets.newHashSet(new Integer[]{ 
			ErrorCode.Error_1872, 
			ErrorCode.Error_1873, 
			ErrorCode.Error_1946, 
			ErrorCode.Error_1971, 
			ErrorCode.Error_2903, 
			ErrorCode.Error_2928, 

			ErrorCode.Error_2942, 
			ErrorCode.Error_2986,
			ErrorCode.Error_4986,
			ErrorCode.Error_2999, 
			ErrorCode.Error_4913, 
			ErrorCode.Error_4921, 
			ErrorCode.Error_4924, 
			ErrorCode.Error_4936,
			ErrorCode.Error_11710,
			ErrorCode.Error_11810,
			ErrorCode.Error_11811,
			ErrorCode.Error_11812,
			ErrorCode.Error_11866,
			ErrorCode.Error_11885,
			ErrorCode.Error_11886,
			ErrorCode.Error_$8//客戶端錯誤 -8
	});


	private HashSet<Integer> errorDialogArray = new HashSet<Integer>();
	private HashSet<Integer> blockedErrorArray = new HashSet<Integer>();
	private HashSet<Integer> clientErrorDialogArray = new HashSet<Integer>();
	private final HashSet<Integer> whiteErrorArray = Sets.newHashSet(ErrorCode.Error_White_1872, ErrorCode.Error_$4,ErrorCode.Error_4942,ErrorCode.Error_$7);

	/**
	 * Every code here is aliased to the mapping whose client code equals
	 * getHttpClientPushedErrorCode() and whose server code is 0.
	 */
	private final HashSet<Integer> httpClientPushedErrorArray = Sets.newHashSet(new Integer[]{ 

			404,
			ErrorCode.Error_$4,
			ErrorCode.Error_$7,
			ErrorCode.Error_$8//客戶端錯誤 -8
	});

	private HashMap<Integer, ErrorMapping> serverErrorCodeMap = new HashMap<Integer, ErrorMapping>();
	private HashMap<Integer, ErrorMapping> clientErrorCodeMap = new HashMap<Integer, ErrorMapping>();

	@AfterInject
	public void afterInject() {
		Set<Integer> serverErrorCodes = bdcUserErrorCodeStore.getServerErrorCodes();
		// A new set is built, so adding 703 below changes only this class's set and not the one
		// the store returned.
		this.errorDialogArray = new HashSet<Integer>(serverErrorCodes);
		this.errorDialogArray.add(703);

		this.blockedErrorArray = new HashSet<Integer>(bdcUserErrorCodeStore.getBlockedErrorCodes());

		Set<Integer> clientErrorCodes = bdcUserErrorCodeStore.getClientErrorCodes();

		this.clientErrorDialogArray = new HashSet<Integer>(clientErrorCodes);
	}

	protected void prepareErrorCodeMap() {
		final Resources resources = context.getResources();
		final String packageName = context.getPackageName();
		final HashSet<ErrorMapping> errorMappings = new HashSet<ErrorMapping>(bdcUserErrorCodeStore.getErrorMappings());
		Iterator<ErrorMapping> it = errorMappings.iterator();
		List<String> errorMessages = new ArrayList<String>();
		while (it.hasNext()) {
			final ErrorMapping errorMapping = it.next();
			final int resourceId = resources.getIdentifier(
					errorMapping.getMessageKey(), "string", packageName);
			// getIdentifier returns 0 when no string resource has that name, so only mappings with
			// a real resource reach the maps; the rest are collected below.
			if (resourceId > 0) {
				errorMapping.setMessageResId(resourceId);
				// A later mapping with the same client code replaces an earlier one, and the
				// HashSet's iteration order decides which one wins.
				this.clientErrorCodeMap.put(errorMapping.getClientErrorCode(), errorMapping);

				// A server code of 0 leaves the mapping reachable only by client code, so
				// isCustomMessage stays false for it.
				if (errorMapping.getServerErrorCode() != 0) {
					this.serverErrorCodeMap.put(errorMapping.getServerErrorCode(),
							errorMapping);
				}
				else {
					//special for client or http pushed 
					if (errorMapping.getClientErrorCode() 
							== getHttpClientPushedErrorCode()) {
						// Example: a mapping with client code 999 and server code 0 is stored
						// under 999 and also under 404, -4, -7 and -8.
						// getMessageStringResByClientErrorCode(-7) then returns its resource, and
						// toServerErrorCode(-7) returns 0.
						for (int clientErrorCode : httpClientPushedErrorArray) {
							this.clientErrorCodeMap.put(clientErrorCode, errorMapping);
						}
					}
				}
			}
			else {
				String msg = "String resource not found : " + errorMapping.getMessageKey();
				errorMessages.add(msg);
				logger.error(msg);
			}
		}

		// Release builds only log missing keys. A debuggable build throws once, listing every
		// missing key, and that exception escapes ErrorCodeStore_.getInstance_.
		if (errorMessages.size() > 0
				&& PackageUtils.isAppDebuggable(context)) {
			throw new IllegalArgumentException("String resource not found : " + Arrays.toString(errorMessages.toArray()));
		}
	}

	public int getMessageStringResByServerErrorCode(int serverErrorCode) {
		final ErrorMapping errorMapping = serverErrorCodeMap.get(serverErrorCode);
		// Unknown codes, and codes whose message key had no resource, get the fallback string
		// rather than 0.
		return (errorMapping == null) ? 
				R.string.bdd_778m_1_msg_uploadError
				: errorMapping.getMessageResId();
	}

	public int getMessageStringResByClientErrorCode(int clientErrorCode) {
		final ErrorMapping errorMapping = clientErrorCodeMap.get(clientErrorCode);
		return (errorMapping == null) ? 
				R.string.bdd_778m_1_msg_uploadError
				: errorMapping.getMessageResId();
	}

	/**
	 * Returns null, not 0, for an unmapped code; unboxing that result into an int throws
	 * NullPointerException.
	 */
	public Integer toClientErrorCode(int serverErrorCode) {
		final Integer clientErrorCode;
		final ErrorMapping errorMapping = serverErrorCodeMap.get(serverErrorCode);
		if (errorMapping != null) {
			clientErrorCode = errorMapping.getClientErrorCode();
		}
		else {
			clientErrorCode = null;
		}
		return clientErrorCode;
	}

	/**
	 * Gives null for an unmapped client code but 0 for a mapping with no server code, so callers
	 * must tell these two results apart.
	 */
	public Integer toServerErrorCode(int clientErrorCode) {
		final Integer serverErrorCode;
		final ErrorMapping errorMapping = clientErrorCodeMap.get(clientErrorCode);
		if (errorMapping != null) {
			serverErrorCode = errorMapping.getServerErrorCode();
		}
		else {
			serverErrorCode = null;
		}
		return serverErrorCode;
	}

	public boolean isDialog(int errorCode) {
		return errorDialogArray.contains(errorCode);
	}

	public boolean isClientDialog(int errorCode) {
		return clientErrorDialogArray.contains(errorCode);
	}

	public boolean isBlocked(int errorCode) {
		return blockedErrorArray.contains(errorCode);
	}

	public boolean isAssert(int errorCode) {
		return errorAssertArray.contains(errorCode);
	}

	public boolean isWhite(int errorCode) {
		return whiteErrorArray.contains(errorCode);
	}
	
	public boolean isCustomMessage(int serverErrorCode) {
		final ErrorMapping errorMapping = serverErrorCodeMap.get(serverErrorCode);
		
		return errorMapping != null;
	}
	
	public boolean isHttpClientPushed(int clientErrorCode) {
		return httpClientPushedErrorArray.contains(clientErrorCode);
	}

	/**
	 * Sentinel that prepareErrorCodeMap compares with each mapping's client code to find the one
	 * it aliases to httpClientPushedErrorArray.
	 */
	public int getHttpClientPushedErrorCode() {
		return 999;
	}
}
