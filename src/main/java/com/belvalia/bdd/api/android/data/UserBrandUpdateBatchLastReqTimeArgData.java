/*
 * Serializable argument object holding a UserBrandPk key array, a BrandTypeEnum and a list of
 * UserBrandEbo objects. toString prints the enum and the list but not the keys.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandUpdateBatchLastReqTimeArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserBrandUpdateBatchLastReqTimeArgData.class);

    public com.belvalia.bdd.api.android.data.UserBrandPk[] batchKeyItems;

    public BrandTypeEnum brandType = null;

    public List<UserBrandEbo> eboList = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("brandType=").append(this.brandType);;
            sb.append(",");
            // The list is rendered through its own toString. For standard lists this prints each
            // UserBrandEbo's toString inside brackets, so a long list gives long text, and null
            // prints as eboList=null.
            sb.append("eboList=").append(this.eboList);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
