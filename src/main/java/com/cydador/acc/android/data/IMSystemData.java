/*
 * Adds a check and JSON output to the inherited settings: validateData logs dbgstr, then fails
 * only when StringUtil.isEmpty(domain) holds, checking no other field, and toJson serializes the
 * instance with a new Gson each call.
 */
package com.cydador.acc.android.data;

import com.google.gson.Gson;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.ralvovo.ama.util.StringUtil;

public class IMSystemData extends IMSystemCoreData {
    private static final Logger logger = LoggerFactory.getLogger(IMSystemData.class);

    public IMSystemData() {
        super();
    }
    
    public boolean validateData() {
        logger.debug(dbgstr());
        if (StringUtil.isEmpty(domain)) {
            logger.debug("validate failed, domain is null or empty.");
            return false;
        }
        return true;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

}
