/*
 * Post resource for NTS550M that changes viewing from the List550M2 page: a post with an itemId is
 * fetched by that id, and any other post goes through the inherited key-based view.
 */
package com.cydador.nts.android.resource;

import android.content.Context;

import com.cydador.nts.android.data.PostEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class NTS550MRsc extends NTS550MCoreRsc {
    public NTS550MRsc(Context context) {
        super(context);
    }

    @Override
    public RestResult<PostEbo> viewFromList550M2Sync(PostEbo pk, Ids ids) {
        // pk must be non-null, since its itemId is read before any check.
        if (pk.itemId != null) {
            // With itemId 42 the URL is the "post/iid" resource path followed by "42/".
            String httpPath = makeResourcePath(FUNC_CODE, null, "post/iid") +
                    itemIdPKPath(pk);
            return this.getOkHttpClient().get(httpPath, PostEbo.class, ids);
        } else {
            return super.viewFromList550M2Sync(pk, ids);
        }
    }

    private String itemIdPKPath(PostEbo pk) {
        // Returns "" when pk or its itemId is null.
        String ret = "";

        if (pk != null && pk.itemId != null)
            ret += pk.itemId + "/";

        return ret;
    }
}
