/*
 * Wraps the BDA402M calls for one photo: moving it to another album, deleting it from an album,
 * viewing it, building its small image URL and suggesting creators. Each call builds a path from
 * FUNC_CODE with inherited path helpers and sends it through the shared OkHttp client. Sync
 * variants return a RestResult; async variants return a CallWrapper and report through the
 * callback.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;

import com.belvalia.bda.android.data.PhotoDeleteFromAlbumArgData;
import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bda.android.data.PhotoMoveToAlbumArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class BDA402MCoreRsc extends PhotoRsc {
    protected static final String PAGE_ID_View402M1 = "View402M1";

    public static final String FUNC_CODE = "BDA402M";
    public static final String ADOPTED_FUNC_CODE = "BDA402M";

	public BDA402MCoreRsc(Context context) {
	    super(context);
	}

	/**
	 * Both move variants PUT to the movePhoto path; the async one decodes the body as Void, the
	 * sync one as Object.
	 */
	public CallWrapper moveToAlbumAsync(PhotoMoveToAlbumArgData data, Ids ids, OkHttpApiCallback<Void> callback) {
		String funcPath = makeRestApiPath(FUNC_CODE, "movePhoto");
		TypeReference<Void> typeReference = new TypeReference<Void>(){};
		return getOkHttpClient().putFG(callback, funcPath, data, typeReference, ids);
	}

	public RestResult<Object> moveToAlbumSync(PhotoMoveToAlbumArgData data, Ids ids) {
		String funcPath = makeRestApiPath(FUNC_CODE, "movePhoto");
		return getOkHttpClient().put(funcPath,  data, Object.class, ids);
	}

	/**
	 * Both delete variants here POST to deletePhoto and decode an Integer count, while
	 * PhotoCoreRsc's deleteFromAlbumSync PUTs to deleteFromAlbum.
	 */
	public CallWrapper deleteFromAlbumAsync(PhotoDeleteFromAlbumArgData data, Ids ids, OkHttpApiCallback<Integer> callback) {
		String funcPath = makeRestApiPath(FUNC_CODE, "deletePhoto");
		TypeReference<Integer> typeReference = new TypeReference<Integer>(){};
		return getOkHttpClient().postFG(callback, funcPath, data, typeReference, ids);
	}

	public RestResult<Integer> deleteFromAlbumSync(PhotoDeleteFromAlbumArgData data, Ids ids) {
		String funcPath = makeRestApiPath(FUNC_CODE, "deletePhoto");
		TypeReference<Integer> typeReference = new TypeReference<Integer>(){};
		return getOkHttpClient().post(funcPath, data, typeReference, ids);
	}

	public RestResult<PhotoEbo> viewFromList400M10Sync(PhotoEbo p, Ids ids){
        return viewSync(FUNC_CODE, "List400M10", p, ids);
    }

	/**
	 * BDA402MRsc.FUNC_CODE is inherited from this class, so the path uses "BDA402M". photo and
	 * photo.updateTime must be non-null; an update time of 1000 ms gives a URL ending in "?1000",
	 * so the URL changes with each update.
	 */
	public String getPhotoPath4View402M1(PhotoEbo photo) {
		String photoPath = makeImageDownloadPath(BDA402MRsc.FUNC_CODE, "photo", photo, ImageSizeEnum.Small);
		photoPath += "?" + photo.updateTime.getTime();
		return photoPath;
	}

    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInView402M1(String fuzzy, SortTypeEnum sort, Ids ids) {
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View402M1, "createUserOid", sort, fuzzy);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
	
}
