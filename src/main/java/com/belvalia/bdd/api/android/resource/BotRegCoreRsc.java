/*
 * REST resource for BotRegEbo records, built on SdtRsc. Its path settings come from the same
 * string resources as the other resources here, and pkToPath keys a record by its botOid. The
 * query methods pass a BotRegQueryBean to the inherited execute calls and return one record or a
 * Page, synchronously or through a callback. Each bot operation builds a path from an operation
 * name with makeResourcePath and sends a PUT through the shared OkHttp client. The reply is read
 * as a BotRegEbo, a String, a list, or nothing.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BotRegCreateBotArgData;
import com.belvalia.bdd.api.android.data.BotRegCreateBotMibArgData;
import com.belvalia.bdd.api.android.data.BotRegDestroyBotArgData;
import com.belvalia.bdd.api.android.data.BotRegEbo;
import com.belvalia.bdd.api.android.data.BotRegGenBotSecretArgData;
import com.belvalia.bdd.api.android.data.BotRegQueryBean;
import com.belvalia.bdd.api.android.data.BotRegUpdateBotArgData;
import com.belvalia.bdd.api.android.data.BotRegUpdateBotMibArgData;
import com.belvalia.bdd.api.android.data.BotRegUpdateUserStateArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BotRegCoreRsc extends SdtRsc<BotRegEbo, BotRegQueryBean> {

	/**
	 * Passes the record and query bean classes up to SdtRsc along with the Context used for the
	 * string lookups below.
	 */
	public BotRegCoreRsc(Context context) {
		super(context, BotRegEbo.class, BotRegQueryBean.class);
	}

	/**
	 * Locale.US keeps the upper-cased system code the same whatever the device's default locale
	 * is.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdd_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bdd_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(BotRegEbo pk) {
		// A null record adds no key segment.
		if (pk == null)
			return "";
		
		StringBuilder sb = new StringBuilder();
		
		String str = "";
		
		// Pattern: {botOid}/
		str = String.valueOf(pk.botOid != null ? pk.botOid.intValue() : 0);
		// botOid is written as its int value, with null replaced by 0: botOid 42 gives "42/", and
		// a missing botOid gives "0/" rather than an empty segment.
		sb.append(str).append("/");

		return sb.toString();
	}

	/**
	 * Reads the reply as a single BotRegEbo by passing the class literal; the Page overloads below
	 * pass a TypeReference instead.
	 */
	public RestResult<BotRegEbo> executeForOneSync(String baseUrl, String locale, String sessionId, BotRegQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, BotRegEbo.class, ruIds);
	}

	/**
	 * Async form of executeForOneSync: the record arrives through callback, and the CallWrapper is
	 * returned right away.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<BotRegEbo> callback, String baseUrl, String locale, String sessionId, BotRegQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, BotRegEbo.class, ruIds);
	}
	
	/**
	 * The anonymous TypeReference keeps Page<BotRegEbo> at run time, so Jackson can type the
	 * page's items.
	 */
	public RestResult<Page<BotRegEbo>> executeSync(String baseUrl, String locale, String sessionId, BotRegQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BotRegEbo>>(){}, ruIds);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<BotRegEbo>> callback, String baseUrl, String locale, String sessionId, BotRegQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BotRegEbo>>(){}, ruIds);
	}

	/**
	 * Issues the same call as executeSync.
	 */
	public RestResult<Page<BotRegEbo>> querySync(String baseUrl, String locale, String sessionId, BotRegQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BotRegEbo>>(){}, ruIds);
	}

	/**
	 * Issues the same call as executeAsync.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<BotRegEbo>> callback, String baseUrl, String locale, String sessionId, BotRegQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BotRegEbo>>(){}, ruIds);
	}
	
	/**
	 * The only operation here that also hands ebo to makeResourcePath; ebo is sent as the body as
	 * well, and the reply is read back as a BotRegEbo.
	 */
	public RestResult<BotRegEbo> genSecretSync(String baseUrl, String locale, BotRegEbo ebo, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "genSecret", ebo);
		
		return getOkHttpClient().put(resourcePath, ebo, BotRegEbo.class, ruIds);
	}

	/**
	 * Sends arg as the PUT body, and Void means no reply body is read; none of the named
	 * operations in this class pass a sessionId.
	 */
	public RestResult<Void> updateUserStateSync(String baseUrl, String locale, BotRegUpdateUserStateArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "updateUserState");
		
		return getOkHttpClient().put(resourcePath, arg, Void.class, ruIds);
	}

	/**
	 * The create and update calls share one shape: the operation name goes into the path, arg is
	 * the PUT body, and the reply is read as a BotRegEbo.
	 */
	public RestResult<BotRegEbo> createBotSync(String baseUrl, String locale, BotRegCreateBotArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "createBot");
		
		return getOkHttpClient().put(resourcePath, arg, BotRegEbo.class, ruIds);
	}

	public RestResult<BotRegEbo> createBotMibSync(String baseUrl, String locale, BotRegCreateBotMibArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "createBotMib");
		
		return getOkHttpClient().put(resourcePath, arg, BotRegEbo.class, ruIds);
	}

	public RestResult<BotRegEbo> updateBotSync(String baseUrl, String locale, BotRegUpdateBotArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "updateBot");
		
		return getOkHttpClient().put(resourcePath, arg, BotRegEbo.class, ruIds);
	}

	public RestResult<BotRegEbo> updateBotMibSync(String baseUrl, String locale, BotRegUpdateBotMibArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "updateBotMib");
		
		return getOkHttpClient().put(resourcePath, arg, BotRegEbo.class, ruIds);
	}

	/**
	 * Like updateUserStateSync, reads no reply body.
	 */
	public RestResult<Void> destroyBotSync(String baseUrl, String locale, BotRegDestroyBotArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "destroyBot");
		
		return getOkHttpClient().put(resourcePath, arg, Void.class, ruIds);
	}

	/**
	 * The reply body is read as a plain String rather than as a record.
	 */
	public RestResult<String> genBotSecretSync(String baseUrl, String locale, BotRegGenBotSecretArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "genBotSecret");
		
		return getOkHttpClient().put(resourcePath, arg, String.class, ruIds);
	}

	/**
	 * Sends a PUT with a null body, since this method takes no argument object, and reads a
	 * List<BotRegEbo> through a TypeReference.
	 */
	public RestResult<List<BotRegEbo>> listDomainBotsSync(String baseUrl, String locale, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "listDomainBots");
		
		return getOkHttpClient().put(resourcePath, null, new TypeReference<List<BotRegEbo>>(){}, ruIds);
	}

	public RestResult<UploadFileInfo> uploadPhoto(Uri photoUri, Ids ruIds) {
		throw new UnsupportedOperationException("TBD");
	}
	
	public String getPhotoPath(String baseUrl, BotRegEbo ebo) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadPhoto(String baseUrl, BotRegEbo ebo, Ids ruIds) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}
}
