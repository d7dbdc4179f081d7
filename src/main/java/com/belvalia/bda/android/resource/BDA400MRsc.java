/*
 * Overrides album viewing from the list page with a lookup by item id when one is present, and
 * otherwise falls back to the key-based view in BDA400MCoreRsc.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;

import com.belvalia.bda.android.data.AlbumEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDA400MRsc//
    extends BDA400MCoreRsc {

    public BDA400MRsc(Context context) {
        super(context);
    }

    public RestResult< /*                                                                    PEBO*/AlbumEbo> viewFromList400M2(/*------------------------------------------PKONLYEBO*/AlbumEbo pkOnlyEbo, Ids ids) {
        // pkOnlyEbo must be non-null. With an itemId set, the path is the "album/iid" resource
        // with no page id, followed by the item id segment.
        if (pkOnlyEbo.itemId != null) {
            String resourcePath = makeResourcePath(FUNC_CODE, null, "album/iid") + itemIdPKPath(pkOnlyEbo);
            return getOkHttpClient().get(resourcePath, /*--------------------------------PEBO*/AlbumEbo.class, ids);
        }
        else {
            return super/*-------------------------------------------------------------------------*/.viewFromList400M2Sync(pkOnlyEbo, ids);
        }
    }

    /**
     * Gives "7/" for item id 7 and an empty string when the entity or its itemId is null.
     */
    private String itemIdPKPath(/*------------------------------------------PKONLYEBO*/AlbumEbo pkOnlyEbo) {
        // the itemId alone forms the key path
        if (pkOnlyEbo != null && pkOnlyEbo.itemId != null) {
            return pkOnlyEbo.itemId + "/";
        }
        return "";
    }

}
