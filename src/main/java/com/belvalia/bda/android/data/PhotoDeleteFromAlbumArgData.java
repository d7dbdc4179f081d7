/*
 * Carries the photo ids to delete and the force flag as public, serializable fields. Both stay
 * null until the caller assigns them, and toString formats them for logging.
 */
package com.belvalia.bda.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for PhotoService.deleteFromAlbum
 */
public class PhotoDeleteFromAlbumArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PhotoDeleteFromAlbumArgData.class);

    public List<Integer> photoOidList = null;
    public Boolean isForceDelete = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("photoOidList=");
            sb.append(photoOidList);
            sb.append(",");
            sb.append("isForceDelete=");
            sb.append(isForceDelete);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
