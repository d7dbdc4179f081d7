/*
 * Serves the List400M10 page of BDA400M: listing an album's photos, a createBb batch call, tiny
 * thumbnail URLs and creator suggestions. Most paths use ADOPTED_FUNC_CODE "Photo4BDA400M", while
 * the photo list uses FUNC_CODE "BDA400M" through an absolute function path.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.PhotoEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class BDAPhoto4BDA400MCoreRsc extends PhotoRsc {
	public static final String FUNC_CODE = "BDA400M";
	public static final String ADOPTED_FUNC_CODE = "Photo4BDA400M";
	
	protected static final String PAGE_ID_List400M10 = "List400M10";

	public BDAPhoto4BDA400MCoreRsc(Context context) {
	    super(context);
	}
	
	/**
	 * Overloads, rather than overrides, the inherited pkToPath(PhotoEbo) because it takes an
	 * AlbumEbo: albumOid 42 gives "42/", a null albumOid gives "0/", and a null album gives "".
	 */
	protected String pkToPath(AlbumEbo ebo) {
		if (ebo==null) return "";
		return (ebo.albumOid!=null ? ebo.albumOid : 0) + "/";
	}
	
	public RestResult<Void> createBbFromList400M10Sync(BatchArgData<Integer> bao, Ids ids) {
		String path = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_List400M10, "createBb");
		return getOkHttpClient().put(path, bao, Void.class, ids);
	}

	public RestResult<List<PhotoEbo>> listPhoto4List400M10Sync(AlbumEbo ebo, Ids ids) {
		String pk = pkToPath(ebo);
		TypeReference<List<PhotoEbo>> typeRef = new TypeReference<List<PhotoEbo>>(){};
		// For album 42 the relative part is "List400M10/reverse/fk/photos/42/"; a null album ends
		// the path at "photos/".
		String servicePath = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List400M10 + "/reverse/fk/photos/" + pk);
		return getOkHttpClient().get(servicePath, typeRef, ids);
	}
	
	public String getPhotoPath4List400M10(PhotoEbo photo) {
		String photoPath = makeImageDownloadPath(ADOPTED_FUNC_CODE, "photo", photo, ImageSizeEnum.Tiny, photo.getClass());
		// photo and updateTime must be non-null; the millisecond update time added as a query
		// string makes the URL differ for each update.
		photoPath += "?" + photo.updateTime.getTime();
		return photoPath;
	}

    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInList400M10(String fuzzy, SortTypeEnum sort, Ids ids) {
        String path = makeMemberSuggestPath(ADOPTED_FUNC_CODE, PAGE_ID_List400M10, "createUserOid", sort, fuzzy);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
}
