/*
 * Holds one BotReg record as public, mutable fields that are null by default. The exceptions are
 * tblName, which starts as "BotReg", and fileInfoMap, which starts as an empty per-instance
 * HashMap. toString produces a debug dump and logs instead of throwing when a nested value fails
 * to print.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BotReg的EBO物件
 */
public abstract class BotRegCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(BotRegCoreEbo.class);

    /**
     * Wraps only a botOid. This class never fills it from the botOid field below, and toString
     * skips it.
     */
    public BotRegPk pk = null;

    public String tblName = "BotReg";

    public Integer botOid = null;

    public String uid = null;

    public String did = null;

    public String botSecret = null;

    public String salt = null;

    public UserStateFsm userState = null;

    public BrandTypeEnum brandType = null;

    public String name = null;

    public T3File photo = null;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName());
            sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Fields print in declaration order as name=value, separated by commas, with nulls
            // printed as null. pk, tblName and fileInfoMap are left out.
            sb.append("botOid="); sb.append(this.botOid); sb.append(",");
            sb.append("uid="); sb.append(this.uid); sb.append(",");
            sb.append("did="); sb.append(this.did); sb.append(",");
            sb.append("botSecret="); sb.append(this.botSecret); sb.append(",");
            sb.append("salt="); sb.append(this.salt); sb.append(",");
            sb.append("userState="); sb.append(this.userState); sb.append(",");
            sb.append("brandType="); sb.append(this.brandType); sb.append(",");
            sb.append("name="); sb.append(this.name); sb.append(",");
            sb.append("photo="); sb.append(this.photo);            sb.append("]");
        } catch (Exception e) {
            // If a nested toString fails, for example on userState or photo, the dump ends early,
            // and the text so far is returned without the closing bracket.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
