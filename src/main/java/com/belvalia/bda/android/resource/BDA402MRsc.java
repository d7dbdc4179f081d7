/*
 * Adds a lookup of a List400M10 photo by item id, and falls back to the inherited viewSync lookup
 * when the photo has no item id.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;

import com.belvalia.bda.android.data.PhotoEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDA402MRsc extends BDA402MCoreRsc {

	public BDA402MRsc(Context context) {
	    super(context);
	}

	/**
	 * p must be non-null; with itemId 7 the GET path is the photo/iid resource path followed by
	 * "7/".
	 */
	public RestResult<PhotoEbo> viewFromList400M10(PhotoEbo p, Ids ids){
        if ( p.itemId != null  ){
            String funcPath = makeResourcePath(FUNC_CODE, null, "photo/iid") + itemIdPKPath(p);
            return getOkHttpClient().get(funcPath, PhotoEbo.class, ids);
        }
        
        return super.viewFromList400M10Sync(p, ids);
    }
	
	private String itemIdPKPath(PhotoEbo p){
        if ( p ==null || p.itemId == null ) return "";
        return p.itemId + "/";
    }
}
