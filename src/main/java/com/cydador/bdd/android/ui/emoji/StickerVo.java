/*
 * Holds one sticker's id and url and converts it to and from the "id|url" token used in the stored
 * recents string; equality is by id alone.
 */
package com.cydador.bdd.android.ui.emoji;

import com.cydador.acc.android.data.chat.Sticker;
import com.google.common.base.Objects;
import com.ralvovo.ama.util.StringUtil;

public class StickerVo {
    public String id;
    public String url;
    public int packOrder;

    public StickerVo(Sticker sticker) {
        id = sticker.id;
        url = sticker.url;
        packOrder = sticker.packOrder;
    }

    public StickerVo() {

    }

    /**
     * Returns null for empty input or for anything that does not split into exactly two parts,
     * e.g. "a|b|c", or "a|", where split drops the trailing empty part. packOrder is not in the
     * token, so it stays 0.
     */
    public static StickerVo parseToken(String pToken) {

        if(StringUtil.isEmpty(pToken))
            return null;

        final String[] splited = pToken.split("\\|");
        if (splited.length != 2) /* invalid sticker */
            return null;

        StickerVo stickerVo = new StickerVo();
        stickerVo.id = splited[0];
        stickerVo.url = splited[1];

        return stickerVo;
    }

    public String toToken() {
        return id + "|" + url;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StickerVo) {
            StickerVo stickerVo = (StickerVo) obj;
            if (this == stickerVo) return true;
            return Objects.equal(id, stickerVo.id);
        }
        return false;
    }
}
