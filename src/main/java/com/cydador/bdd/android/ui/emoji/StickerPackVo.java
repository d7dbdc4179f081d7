/*
 * A list of stickers that also carries the pack's id, code, url and sort order.
 */
package com.cydador.bdd.android.ui.emoji;

import java.util.LinkedList;

public class StickerPackVo extends LinkedList<StickerVo> {
    public Integer packOid;
    public String packCode;
    public String url;
    public int sortOrder;
}
