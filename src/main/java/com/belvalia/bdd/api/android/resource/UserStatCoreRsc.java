/*
 * Client-side access to the user statistics REST resource through the inherited SdtRsc request
 * machinery. The constructor registers the entity and query-bean classes. The system code and path
 * parts come from Android string resources. pkToPath builds a two-part key from uid and brandType.
 * The execute and query methods choose between one-entity and Page decoding, and
 * calcNumOfInviteesSync sends a body-less put to a named action path.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.UserStatEbo;
import com.belvalia.bdd.api.android.data.UserStatQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class UserStatCoreRsc extends SdtRsc<UserStatEbo, UserStatQueryBean> {

	public UserStatCoreRsc(Context context) {
		super(context, UserStatEbo.class, UserStatQueryBean.class);
	}

	/**
	 * Uppercasing with Locale.US keeps the code independent of the device locale.
	 */
	@Override
    protected String getSystemCode() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
    }

	/**
	 * Builds "uid/brandType/", for example uid "u7" with brandType 2 gives "u7/2/". A null uid
	 * leaves an empty first segment ("/2/"), and a null brandType becomes 0 ("u7/0/"). A null
	 * entity gives the empty string.
	 */
	@Override
	protected String pkToPath(UserStatEbo eboInstance) {
		if (eboInstance == null)
			return "";

		StringBuilder builder = new StringBuilder();
		builder.append(eboInstance.uid != null ? eboInstance.uid : "").append("/");
		// Casting both branches to Object makes the conditional's type Object, so the
		// append(Object) overload is chosen and no unboxing takes place.
		builder.append(eboInstance.brandType != null ? (Object) eboInstance.brandType : (Object) Integer.valueOf(0)).append("/");
		return builder.toString();
	}

	/**
	 * The class literal makes the reply decode as one UserStatEbo; the Page variants below use a
	 * TypeReference instead.
	 */
	public RestResult<UserStatEbo> executeForOneSync(String pathPrefix, String pathPrefixType, String followingPath, UserStatQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, UserStatEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<UserStatEbo> callback, String pathPrefix, String pathPrefixType, String followingPath, UserStatQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, UserStatEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the Page<UserStatEbo> generic type available to
     * the JSON reader.
     */
    public RestResult<Page<UserStatEbo>> executeSync(String pathPrefix, String pathPrefixType, String followingPath, UserStatQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserStatEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<UserStatEbo>> callback, String pathPrefix, String pathPrefixType, String followingPath, UserStatQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserStatEbo>>(){}, ids);
    }

    /**
     * Issues the same inherited executeSync call as executeSync above.
     */
    public RestResult<Page<UserStatEbo>> querySync(String pathPrefix, String pathPrefixType, String followingPath, UserStatQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserStatEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<UserStatEbo>> callback, String pathPrefix, String pathPrefixType, String followingPath, UserStatQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserStatEbo>>(){}, ids);
    }

	/**
	 * Sends no body and expects no payload, hence the null argument and Void.
	 */
	public RestResult<Void> calcNumOfInviteesSync(String pathPrefix, String pathPrefixType, Ids ids) {
		String resourcePath = makeResourcePath(pathPrefix, pathPrefixType, "calcNumOfInvitees");

		return getOkHttpClient().put(resourcePath, null, Void.class, ids);
	}
}
