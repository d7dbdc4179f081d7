/*
 * Plain carrier of sticker fields for Gson; favorite and favorOrder have no @Expose, so a Gson
 * instance that requires @Expose skips them.
 */
package com.cydador.acc.android.data.chat;

import com.belvalia.bdd.api.android.data.StickerTypeEnum;
import com.google.gson.annotations.Expose;

public class StickerFile {
    @Expose
    public String           stickerId;
    @Expose
    public String           url;
    @Expose
    public StickerTypeEnum      stickerType;
    @Expose
    public Integer          packOid;
    @Expose
    public int              width;
    @Expose
    public int              height;
    public boolean favorite;
    @Expose
    public int packOrder;
    public int favorOrder;
}
