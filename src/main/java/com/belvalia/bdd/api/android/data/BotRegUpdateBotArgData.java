/*
 * Holds the arguments for updating a bot (uid, did, name and an UploadFileInfo photo) as a
 * Serializable object with public, mutable fields. Its toString prints those four fields for
 * logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.UploadFileInfo;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BotRegUpdateBotArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These keys are left out of toString, so log lines never show them.
     */
    public Integer[] batchKeyItems;

    public String uid = null;

    public String did = null;

    public String name = null;

    public UploadFileInfo photo = null;

    private final static Logger logger = LoggerFactory.getLogger(BotRegUpdateBotArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        // An exception anywhere in the chain is caught and logged, and the text built so far is
        // returned instead of being thrown. One example is a failing photo toString.
        try {
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("uid").append("=").append(this.uid).append(",")
            .append("did").append("=").append(this.did).append(",")
            .append("name").append("=").append(this.name).append(",")
            .append("photo").append("=").append(this.photo).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
