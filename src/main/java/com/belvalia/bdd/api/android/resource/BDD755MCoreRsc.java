/*
 * Wraps two email-driven flows as PUT requests under FUNC_CODE. One registers a domain by email: a
 * first request, an optional resend, then a verify call that returns JoinedDomainData. The other
 * joins through a link: a send call, a verify call that returns JoinedDomainData, and a separate
 * check call. Each step has an Async variant that reports through an OkHttpApiCallback and a Sync
 * variant that returns a RestResult. Unlike the other resources, this class extends UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomainReqJoinDomainChkArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainSendArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainVerifyArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailResendArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailVerifyArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

//@des 功能說明:
/**
 * 1. 使用信箱註冊以編輯主體與資料: 提供使用電子信箱作為使用者帳號註冊並確認信箱能編輯資料
 * 2. 透過連結加入
 */
public class BDD755MCoreRsc extends UserRsc {
	/**
	 * Both codes hold the same value, but only FUNC_CODE is passed to makeRestApiPath in this
	 * class.
	 */
	public static final String ADOPTED_FUNC_CODE = "BDD755M";
	public static final String FUNC_CODE = "BDD755M";

	protected static final String PAGE_ID_Custom755M1 = "Custom755M1";
	protected static final String PAGE_ID_Custom755M2 = "Custom755M2";
	protected static final String PAGE_ID_Custom755M3 = "Custom755M3";
	protected static final String PAGE_ID_Custom755M4 = "Custom755M4";

	public BDD755MCoreRsc(final Context context) {
		super(context);
	}

	/**
	 * 使用信箱註冊以編輯主體與資料(第一步)
	 * @param data
	 * @param ids
	 * @param callback
	 */
	public CallWrapper regDomainEmailAsync(final DomainReqRegDomainEmailArgData data, Ids ids, final OkHttpApiCallback<Map<String, String>> callback) {
		// The first step returns a Map<String, String> rather than a typed object. The
		// TypeReference keeps both String arguments for decoding.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "regDomainEmail"), data, new TypeReference<Map<String, String>>() {}, ids);
	}

	/**
	 * 使用信箱註冊以編輯主體與資料(第一步)
	 * @param data
	 * @param ids
	 */
	public RestResult<Map<String, String>> regDomainEmailSync(final DomainReqRegDomainEmailArgData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "regDomainEmail"), data, new TypeReference<Map<String, String>>() {}, ids);
	}

	/**
	 * 使用信箱註冊以編輯主體與資料 (重寄驗證信)
	 * @param data
	 * @param ids
	 * @param callback
	 */
	public CallWrapper regDomainEmailResendAsync(final DomainReqRegDomainEmailResendArgData data, Ids ids, final OkHttpApiCallback<Map<String, String>> callback) {
		// The resend step decodes the same Map<String, String> shape as the first step, so callers
		// can handle both replies with one routine.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "regDomainEmailResend"), data, new TypeReference<Map<String, String>>() {}, ids);
	}

	/**
	 * 使用信箱註冊以編輯主體與資料 (重寄驗證信)
	 * @param data
	 * @param ids
	 */
	public RestResult<Map<String, String>> regDomainEmailResendSync(final DomainReqRegDomainEmailResendArgData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "regDomainEmailResend"), data, new TypeReference<Map<String, String>>() {}, ids);
	}

	/**
	 * 使用信箱註冊以編輯主體與資料 (驗證連結信)
	 * @param data
	 * @param ids
	 * @param callback
	 */
	public CallWrapper regDomainEmailVerifyAsync(final DomainReqRegDomainEmailVerifyArgData data, Ids ids, final OkHttpApiCallback<JoinedDomainData> callback) {
		// The verify step is the one that returns JoinedDomainData, that is, the domain the user
		// ends up in.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "regDomainEmailVerify"), data, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 使用信箱註冊以編輯主體與資料 (驗證連結信)
	 * @param data
	 * @param ids
	 */
	public RestResult<JoinedDomainData> regDomainEmailVerifySync(final DomainReqRegDomainEmailVerifyArgData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "regDomainEmailVerify"), data, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 透過連結加入 (第一步)
	 * @param data
	 * @param ids
	 * @param callback
	 */
	public CallWrapper joinDomainSendAsync(final DomainReqJoinDomainSendArgData data, Ids ids, final OkHttpApiCallback<Map<String, String>> callback) {
		// The first step of the link join decodes a Map<String, String>, like regDomainEmail.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "joinDomainSend"), data, new TypeReference<Map<String, String>>() {}, ids);
	}

	/**
	 * 透過連結加入 (第一步)
	 * @param data
	 * @param ids
	 */
	public RestResult<Map<String, String>> joinDomainSendSync(final DomainReqJoinDomainSendArgData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "joinDomainSend"), data, new TypeReference<Map<String, String>>() {}, ids);
	}

	/**
	 * 透過連結加入 (驗證連結信)
	 * @param data
	 * @param ids
	 * @param callback
	 */
	public CallWrapper joinDomainVerifyAsync(final DomainReqJoinDomainVerifyArgData data, Ids ids, final OkHttpApiCallback<JoinedDomainData> callback) {
		// Completes the link join and decodes JoinedDomainData, matching regDomainEmailVerify.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "joinDomainVerify"), data, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 透過連結加入 (驗證連結信)
	 * @param data
	 * @param ids
	 */
	public RestResult<JoinedDomainData> joinDomainVerifySync(final DomainReqJoinDomainVerifyArgData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "joinDomainVerify"), data, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 透過連結加入 (檢查)
	 * @param data
	 * @param ids
	 * @param callback
	 */
	public CallWrapper joinDomainChkAsync(final DomainReqJoinDomainChkArgData data, Ids ids, final OkHttpApiCallback<Void> callback) {
		// Decodes into Void, so only whether the call succeeded reaches the callback.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "joinDomainChk"), data, new TypeReference<Void>() {}, ids);
	}

	/**
	 * 透過連結加入 (檢查)
	 * @param data
	 * @param ids
	 */
	public RestResult<Object> joinDomainChkSync(final DomainReqJoinDomainChkArgData data, Ids ids) {
		// The sync twin passes Object.class instead of Void, which is why it returns
		// RestResult<Object>.
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "joinDomainChk"), data, Object.class, ids);
	}
}
