/*
 * Holds one ToolL10N row as an AmaEbo: its key, the table name, the localized text and user-guide
 * paths for an app code and locale, an info type, a photo set, and links to upload data and a
 * ToolEbo. toString builds a one-line debug form of the row columns and, if appending throws an
 * Exception, logs it and returns the partial text.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;

/**
 *  ToolL10N EBO class including core (superclass) data and application specific data.
 */
public abstract class ToolL10NCoreEbo extends AmaEbo  {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ToolL10NCoreEbo.class);      
    public ToolL10NPk pk = null;
    /**
     * Table name, set per instance rather than as a constant, so a caller can reassign it on one
     * object.
     */
    public String tblName = "ToolL10N";
    public String appCode = null;
    public LocaleEnum localeVal = null;
    public String name = null;
    public String description = null;
    public String bdUserGuidePath = null;
    public String wdUserGuidePath = null;
    public InfoTypeEnum infoType = null;
    // [DBField] dataType: T3FileSet
    public T3FileSet appPhotos = null;
    public String userGuidePath = null;
    /**
     * Starts as an empty HashMap on each new object, so entries can be put without a null check
     * unless a caller replaces the map.
     */
    public java.util.Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    /**
     * The related Tool object and its id; like pk, tblName and fileInfoMap, they are left out of
     * toString.
     */
    public ToolEbo toolEbo = null;
    public String toolAppId = null;        

    public ToolL10NCoreEbo() {
         super();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // Class name plus identity hash, as in Object.toString, so two objects with equal
            // fields still print differently.
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("appCode=");  // [DBField] String
            sb.append(appCode);
            sb.append(",");
            sb.append("localeVal=");  // [DBField] LocaleEnum
            sb.append(localeVal);
            sb.append(",");
            sb.append("name=");  // [DBField] String
            sb.append(name);
            sb.append(",");
            sb.append("description=");  // [DBField] String
            sb.append(description);
            sb.append(",");
            sb.append("bdUserGuidePath=");  // [DBField] String
            sb.append(bdUserGuidePath);
            sb.append(",");
            sb.append("wdUserGuidePath=");  // [DBField] String
            sb.append(wdUserGuidePath);
            sb.append(",");
            sb.append("infoType=");  // [DBField] InfoTypeEnum
            sb.append(infoType);
            sb.append(",");
            sb.append("appPhotos=");  // [DBField] T3FileSet
            sb.append(appPhotos);
            sb.append(",");
            sb.append("userGuidePath=");  // [DBField] String
            sb.append(userGuidePath);
            sb.append("]");
        } catch (Exception e) {
            // sb then holds only the part appended so far, and that partial text is still
            // returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
