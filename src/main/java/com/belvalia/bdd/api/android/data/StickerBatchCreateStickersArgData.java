/*
 * Carries the arguments for creating several stickers at once: the target pack oid, the sticker
 * image type, the files and the batch key items. It is Serializable, and toString gives a debug
 * string of the class name, the identity hash and three of the fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.T3FileSet;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StickerBatchCreateStickersArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(StickerBatchCreateStickersArgData.class);
    public Integer              packOid                    = null;
    public StickerTypeEnum      stickerType                = null;
    public T3FileSet            files                      = null;
    /**
     * Not appended by toString, so debug output does not show the batch keys.
     */
    public Integer[]            batchKeyItems;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("packOid=").append(packOid).append(",");
            sb.append("stickerType=").append(stickerType).append(",");
            sb.append("files=").append(files);
            sb.append("]");
        }
        catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }

        return sb.toString();
    }
}
