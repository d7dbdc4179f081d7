/*
 * Client-side access to the user sticker pack REST resource, built on the inherited SdtRsc
 * machinery. The constructor registers the entity and query-bean classes. The configuration
 * overrides read the system code and paths from Android string resources. pkToPath builds a
 * two-part key from the pack and user oids. Besides the one-entity and Page execute and query
 * wrappers, two methods fetch pack label/value lists: one through the inherited getFkListSync with
 * a sticker-pack query bean, the other by building a suggest path and making a get call.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.StickerPackQueryBean;
import com.belvalia.bdd.api.android.data.UserStickerPackEbo;
import com.belvalia.bdd.api.android.data.UserStickerPackQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class UserStickerPackCoreRsc extends SdtRsc<UserStickerPackEbo, UserStickerPackQueryBean> {

	public UserStickerPackCoreRsc(Context context) {
		super(context, UserStickerPackEbo.class, UserStickerPackQueryBean.class);
	}

	/**
	 * Locale.US keeps the uppercased system code the same on every device locale.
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
	 * Builds "packOid/userOid/", for example pack 12 and user 5 give "12/5/". A null entity gives
	 * the empty string.
	 */
	@Override
	protected String pkToPath(UserStickerPackEbo eboInstance) {
		if (eboInstance == null)
			return "";

		StringBuilder builder = new StringBuilder();
		// Unlike the string keys elsewhere, a missing oid here becomes 0 rather than an empty
		// segment, so both null gives "0/0/".
		builder.append(eboInstance.packOid != null ? eboInstance.packOid : 0).append("/");
		builder.append(eboInstance.userOid != null ? eboInstance.userOid : 0).append("/");
		return builder.toString();
	}

	/**
	 * The class literal makes the reply decode as one UserStickerPackEbo rather than a page.
	 */
	public RestResult<UserStickerPackEbo> executeForOneSync(String pathPrefix, String pathPrefixType, String followingPath, UserStickerPackQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, UserStickerPackEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<UserStickerPackEbo> callback, String pathPrefix, String pathPrefixType, String followingPath, UserStickerPackQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, UserStickerPackEbo.class, ids);
    }

    /**
     * The TypeReference subclass keeps the Page<UserStickerPackEbo> generic type for decoding.
     */
    public RestResult<Page<UserStickerPackEbo>> executeSync(String pathPrefix, String pathPrefixType, String followingPath, UserStickerPackQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserStickerPackEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<UserStickerPackEbo>> callback, String pathPrefix, String pathPrefixType, String followingPath, UserStickerPackQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserStickerPackEbo>>(){}, ids);
    }

    public RestResult<Page<UserStickerPackEbo>> querySync(String pathPrefix, String pathPrefixType, String followingPath, UserStickerPackQueryBean queryInstance, Ids ids) {
    	return executeSync(pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserStickerPackEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<UserStickerPackEbo>> callback, String pathPrefix, String pathPrefixType, String followingPath, UserStickerPackQueryBean queryInstance, Ids ids) {
    	return executeAsync(callback, pathPrefix, pathPrefixType, followingPath, queryInstance, new TypeReference<Page<UserStickerPackEbo>>(){}, ids);
    }

    /**
     * Uses the foreign-key list path "packs" with a StickerPackQueryBean, not this resource's own
     * query bean. It returns label/value pairs, String labels with Integer values, ordered by
     * sortType.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getPackList(String pathPrefix, String pathPrefixType, StickerPackQueryBean queryInstance, SortTypeEnum sortType, Ids ids) throws Exception {
    	return getFkListSync(pathPrefix, pathPrefixType, "packs", queryInstance, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * makeSuggestPath folds sortType and the free-text querySpec into the "packs" suggest path.
     * The result is fetched with the client's get call.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestPackList(String pathPrefix, String pathPrefixType, SortTypeEnum sortType, String querySpec, Ids ids) {
		String resourcePath = makeSuggestPath(pathPrefix, pathPrefixType, "packs", sortType, querySpec);
		// The anonymous subclass keeps the nested List<LabelValueBean<String, Integer>> type for
		// decoding.
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(resourcePath, typeReference, ids);
	}
}
