/*
 * A Serializable holder for one comment that carries user info, content, media, image bytes,
 * attachments, a url preview and a canDelete flag.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CommentData implements Serializable {
    public String recordId;

    public String commentUuid;
    public UserInfo userInfo;
    public String highlight;
    public String content;
    public Date createTime;
    /**
     * Defaults differ from CommentCoreEbo: modified starts false and mediaType starts as Text, not
     * null.
     */
    public Boolean modified = false;
    public MediaTypeEnum mediaType = MediaTypeEnum.Text;
    public MapPoint mapPoint;
    public T3File media;
    public byte[] imageBytes;

    public String appCode;
    public String tid;
    public String tblName;
    public String commentKey;

    /**
     * A list here, where CommentCoreEbo keeps a map keyed by String.
     */
    public List<UploadFileInfo> fileInfoList;

    public String url;
    /**
     * A primitive int, so it is 0 when unset, unlike the nullable Integer in CommentCoreEbo.
     */
    public int audioLength;

    public String stickerId;

    public String itemId;
    public Boolean canDelete;

    public UrlPreviewFileData urlPreviewFileData;
}
