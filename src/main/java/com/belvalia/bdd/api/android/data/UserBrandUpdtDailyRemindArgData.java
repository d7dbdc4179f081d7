/*
 * Serializable argument object for a daily-remind update. It holds a UserBrandPk key array plus a
 * uid, a BrandTypeEnum, a Boolean flag and an Hhmm time, all null until set. toString prints the
 * four values in declaration order.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Hhmm;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandUpdtDailyRemindArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserBrandUpdtDailyRemindArgData.class);

    public com.belvalia.bdd.api.android.data.UserBrandPk[] batchKeyItems;

    public String uid = null;

    public BrandTypeEnum brandType = null;

    public Boolean flag = null;

    public Hhmm time = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // For example, uid "u1" with the other three unset gives
            // ClassName@hex[uid=u1,brandType=null,flag=null,time=null]. Commas separate the
            // fields, and none is dropped when it is null.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("uid=").append(this.uid);;
            sb.append(",");
            sb.append("brandType=").append(this.brandType);;
            sb.append(",");
            sb.append("flag=").append(this.flag);;
            sb.append(",");
            sb.append("time=").append(this.time);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
