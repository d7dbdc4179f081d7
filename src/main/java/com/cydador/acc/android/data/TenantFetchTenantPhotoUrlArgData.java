/*
 * Serializable holder for a tid string and an ImageSizeEnum from another package, both public
 * fields filled in by callers; toString shows both values, leaving out batchKeyItems.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.ImageSizeEnum;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantFetchTenantPhotoUrlArgData implements Serializable {

    /**
     * Fixed at 1, so the serialized stream identifier does not change with the fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static, shared by every instance and not part of the serialized state.
     */
    private static final Logger logger = LoggerFactory.getLogger(TenantFetchTenantPhotoUrlArgData.class);

    public java.lang.Integer[] batchKeyItems;


    public java.lang.String tid = null;
    /**
     * Null until assigned; no default size is chosen here.
     */
    public ImageSizeEnum imgSize = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("tid=");
            buffer.append(this.tid);
            buffer.append(",");
            buffer.append("imgSize=");
            // Appended through the enum's toString, or the text null when unset.
            buffer.append(this.imgSize);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
