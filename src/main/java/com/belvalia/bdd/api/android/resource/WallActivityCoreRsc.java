/*
 * Client-side access to the wall activity REST resource through the inherited SdtRsc machinery.
 * The constructor registers the entity and query-bean classes. The system code and paths come from
 * Android string resources, and pkToPath keys an entity by its activity UUID. The remaining
 * methods wrap the inherited executeSync and executeAsync, each choosing either one-entity or Page
 * decoding.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.WallActivityEbo;
import com.belvalia.bdd.api.android.data.WallActivityQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class WallActivityCoreRsc extends SdtRsc<WallActivityEbo, WallActivityQueryBean> {

	public WallActivityCoreRsc(Context context) {
		super(context, WallActivityEbo.class, WallActivityQueryBean.class);
	}

	/**
	 * Locale.US keeps the uppercased code independent of the device locale.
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
	 * The key path is the activity UUID plus a slash. A null UUID gives "/", and a null entity
	 * gives the empty string.
	 */
	@Override
	protected String pkToPath(WallActivityEbo eboInstance) {
		if (eboInstance == null)
			return "";

		StringBuilder builder = new StringBuilder();
		builder.append(eboInstance.activityUuid != null ? eboInstance.activityUuid : "").append("/");
		return builder.toString();
	}

	/**
	 * The class literal makes the reply decode as one WallActivityEbo.
	 */
	public RestResult<WallActivityEbo> executeForOneSync(String pathPrefix, String pathPrefixType, String followingPath, WallActivityQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, WallActivityEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<WallActivityEbo> callback, String pathPrefix, String pathPrefixType, String followingPath, WallActivityQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, WallActivityEbo.class, ids);
    }

    /**
     * The TypeReference subclass keeps the Page<WallActivityEbo> generic type for decoding.
     */
    public RestResult<Page<WallActivityEbo>> executeSync(String pathPrefix, String pathPrefixType, String followingPath, WallActivityQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<WallActivityEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<WallActivityEbo>> callback, String pathPrefix, String pathPrefixType, String followingPath, WallActivityQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<WallActivityEbo>>(){}, ids);
    }

    /**
     * Issues the same inherited executeSync call as executeSync above.
     */
    public RestResult<Page<WallActivityEbo>> querySync(String pathPrefix, String pathPrefixType, String followingPath, WallActivityQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<WallActivityEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<WallActivityEbo>> callback, String pathPrefix, String pathPrefixType, String followingPath, WallActivityQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<WallActivityEbo>>(){}, ids);
    }
}
