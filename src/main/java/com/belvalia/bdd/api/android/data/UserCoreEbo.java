/*
 * Abstract entity base for a user record keyed by UserPk. It holds userOid, an uploaded photo with
 * a separately stored file name, and a per-instance map of file info. Reads through getPhoto may
 * change the stored photo object, while toString reads the photo field directly and shows it as
 * stored.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UserCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(UserCoreEbo.class);

    public com.belvalia.bdd.api.android.data.UserPk pk = null;

    public java.lang.String tblName = "User";

    public java.lang.Integer userOid = null;

    // fills in the file name from photoFileName when the photo lacks one
    public UploadFileInfo getPhoto() {
        // Only a photo with no name is touched, so a name already on the photo wins over
        // photoFileName. A null photo is returned as null, and setFileName acts on the stored
        // object itself.
        if (this.photo != null && this.photo.getFileName() == null) {
            this.photo.setFileName(photoFileName);
        }
        return this.photo;
    }
    public void setPhoto(UploadFileInfo v) {
        this.photo = v;
    }
    public UploadFileInfo photo = null;
    public java.lang.String photoFileName = null;
    /**
     * Each instance starts with its own empty HashMap, so entries are not shared between objects
     * unless the field is reassigned.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("userOid=").append(this.userOid);;
            sb.append(",");
            sb.append("photo=").append(this.photo);;
            sb.append(",");
            sb.append("photoFileName=").append(this.photoFileName);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
