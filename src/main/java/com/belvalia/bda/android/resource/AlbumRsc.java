/*
 * Subclass of AlbumCoreRsc that passes its Context to the parent and adds a single-argument
 * uploadAlbumCover overload taking only a Uri.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;
import android.net.Uri;

import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;

public class AlbumRsc extends AlbumCoreRsc {

    public AlbumRsc(Context cxt) {
        super(cxt);
    }

    public RestResult<UploadFileInfo> uploadAlbumCover(Uri uri) throws RestException {
        return null ;
    }
}
