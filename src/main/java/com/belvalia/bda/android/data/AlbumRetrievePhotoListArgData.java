/*
 * Holds the album id and the photo query for retrieving an album's photos. Both are public,
 * serializable fields that start as null and are set directly by the caller, and toString formats
 * them for logging.
 */
package com.belvalia.bda.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for AlbumService.retrievePhotoList
 */
public class AlbumRetrievePhotoListArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(AlbumRetrievePhotoListArgData.class);

    public Integer albumOid = null;
    /**
     * Paging and filters of the photo list.
     */
    public PhotoQueryBean photoQb = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("albumOid=");
            sb.append(albumOid);
            sb.append(",");
            sb.append("photoQb=");
            sb.append(photoQb);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
