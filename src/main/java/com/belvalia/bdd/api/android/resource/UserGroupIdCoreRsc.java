/*
 * Client-side access to the user-group-id REST resource, built on the inherited SdtRsc machinery.
 * The constructor hands the entity class and query-bean class to SdtRsc. The three string
 * overrides supply the system code and path pieces from Android string resources, and pkToPath
 * turns an entity's key into a path segment. The execute and query methods pass a single-entity
 * class or a Page type reference to the inherited executeSync or executeAsync. The named actions
 * build a path with makeResourcePath and call the client's put method directly.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.QrCodeResultData;
import com.belvalia.bdd.api.android.data.UserGroupData;
import com.belvalia.bdd.api.android.data.UserGroupIdEbo;
import com.belvalia.bdd.api.android.data.UserGroupIdQueryBean;
import com.belvalia.bdd.api.android.data.UserGroupIdScanQrCodeArgData;
import com.belvalia.bdd.api.android.data.UserGroupIdSearchByIdArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class UserGroupIdCoreRsc extends SdtRsc<UserGroupIdEbo, UserGroupIdQueryBean> {

	public UserGroupIdCoreRsc(Context context) {
		super(context, UserGroupIdEbo.class, UserGroupIdQueryBean.class);
	}

	/**
	 * Locale.US is used so the uppercased system code stays the same whatever locale the device is
	 * set to.
	 */
	@Override
    protected String getSystemCode() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    /**
     * Read from resources on every call, so changing the string resource changes the path without
     * code changes.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
    }

	/**
	 * The key path is the user group id followed by a slash, for example "abc" gives "abc/". A
	 * null id gives just "/", and a null entity gives the empty string.
	 */
	@Override
	protected String pkToPath(UserGroupIdEbo eboInstance) {
		if (eboInstance == null)
			return "";

		StringBuilder builder = new StringBuilder();
		builder.append(eboInstance.userGroupId != null ? eboInstance.userGroupId : "").append("/");
		return builder.toString();
	}

	/**
	 * Passing UserGroupIdEbo.class rather than a Page type reference makes the response decode as
	 * one entity instead of a page.
	 */
	public RestResult<UserGroupIdEbo> executeForOneSync(String pathPrefix, String pathPrefixType, String followingPath, UserGroupIdQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, UserGroupIdEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<UserGroupIdEbo> callback, String pathPrefix, String pathPrefixType, String followingPath, UserGroupIdQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, UserGroupIdEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic Page<UserGroupIdEbo> type at runtime,
     * which a plain class literal cannot express.
     */
    public RestResult<Page<UserGroupIdEbo>> executeSync(String pathPrefix, String pathPrefixType, String followingPath, UserGroupIdQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserGroupIdEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<UserGroupIdEbo>> callback, String pathPrefix, String pathPrefixType, String followingPath, UserGroupIdQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserGroupIdEbo>>(){}, ids);
    }

    /**
     * Issues the same inherited executeSync call, with the same Page type reference, as
     * executeSync above.
     */
    public RestResult<Page<UserGroupIdEbo>> querySync(String pathPrefix, String pathPrefixType, String followingPath, UserGroupIdQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserGroupIdEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<UserGroupIdEbo>> callback, String pathPrefix, String pathPrefixType, String followingPath, UserGroupIdQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserGroupIdEbo>>(){}, ids);
    }

	/**
	 * The argument object is sent as the body of a put call, and the reply is decoded as
	 * UserGroupData rather than the resource's own entity type.
	 */
	public RestResult<UserGroupData> searchByIdSync(String pathPrefix, String pathPrefixType, UserGroupIdSearchByIdArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(pathPrefix, pathPrefixType, "searchById");

		return getOkHttpClient().put(resourcePath, argData, UserGroupData.class, ids);
	}

	/**
	 * Sends no body, hence the null argument, and expects no payload back, hence Void.
	 */
	public RestResult<Void> syncAllUserGroupIdSync(String pathPrefix, String pathPrefixType, Ids ids) {
		String resourcePath = makeResourcePath(pathPrefix, pathPrefixType, "syncAllUserGroupId");

		return getOkHttpClient().put(resourcePath, null, Void.class, ids);
	}

	/**
	 * The argument data goes in the put body, and the reply is read as a QrCodeResultData.
	 */
	public RestResult<QrCodeResultData> scanQrCodeSync(String pathPrefix, String pathPrefixType, UserGroupIdScanQrCodeArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(pathPrefix, pathPrefixType, "scanQrCode");

		return getOkHttpClient().put(resourcePath, argData, QrCodeResultData.class, ids);
	}

	/**
	 * Like syncAllUserGroupIdSync, this is a body-less put with a Void result, aimed at the
	 * "migrateDoID" action path.
	 */
	public RestResult<Void> migrateDoIDSync(String pathPrefix, String pathPrefixType, Ids ids) {
		String resourcePath = makeResourcePath(pathPrefix, pathPrefixType, "migrateDoID");

		return getOkHttpClient().put(resourcePath, null, Void.class, ids);
	}
}
