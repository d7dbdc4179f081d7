/*
 * Carries the single chatWindow argument for changing a chat setting. Its batchKeyItems are typed
 * as UserBrandPk rather than Integer, unlike the login and phone argument classes. It is
 * Serializable, and toString prints only chatWindow.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandChangeChatConfigArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserBrandChangeChatConfigArgData.class);

    /**
     * Used by batch operation. indicate which entity we are operating on currently.
     */
    public UserBrandPk[] batchKeyItems;

    /**
     * 聊天視窗
     */
    public ChatWindowEnum chatWindow = null;


    /**
     * The output holds one pair, for example
     * UserBrandChangeChatConfigArgData@hash[chatWindow=null] when the field is unset.
     * batchKeyItems is never printed.
     */
    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        try {
            buff.append(getClass().getName());
            buff.append('@');
            buff.append(Integer.toHexString(System.identityHashCode(this)));
            buff.append("[");
            buff.append("chatWindow=");
            buff.append(this.chatWindow);
            buff.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return buff.toString();
    }
}
