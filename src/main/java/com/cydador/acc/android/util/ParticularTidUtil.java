/*
 * Looks up a domain by id through DomainDao and returns its accountGroupTid, or null when the
 * domain is missing or the tid is empty.
 */
package com.cydador.acc.android.util;

import com.cydador.acc.android.data.chat.Domain;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.util.StringUtil;

public class ParticularTidUtil {

    public String getMyMomentTid(String did) {
        Domain domain = DomainDao.INSTANCE.queryDomainByDid(did);
        if (domain == null) {
            return null;
        }
        String tid = domain.accountGroupTid;
        if (StringUtil.isEmpty(tid)) {
            return null;
        }
        return tid;
    }

}
