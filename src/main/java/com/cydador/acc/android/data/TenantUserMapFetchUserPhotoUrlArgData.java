/*
 * Carries the tid, userOid and image size arguments for fetching a user photo URL, as a
 * serializable value with public fields and a debug toString.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.ImageSizeEnum;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapFetchUserPhotoUrlArgData implements Serializable {

    /**
     * Fixed at 1, so the serialized form stays readable across rebuilds as long as the field set
     * stays compatible. The static logger is not part of that form.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapFetchUserPhotoUrlArgData.class);


    public Integer[] batchKeyItems;

    public String tid = null;

    public Integer userOid = null;

    /**
     * An ImageSizeEnum that toString prints through the constant's own toString, with null printed
     * as "null".
     */
    public ImageSizeEnum imgSize = null;



    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

            try {
                sb.append(getClass().getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append("[");

                sb.append("tid=");
                sb.append(tid);
                sb.append(",");

                sb.append("userOid=");
                sb.append(userOid);
                sb.append(",");

                sb.append("imgSize=");
                sb.append(imgSize);

                sb.append("]");
            } catch (Exception e) {
                logger.warn("toString() failed", e);
            }
        
        return sb.toString();
    }

}
