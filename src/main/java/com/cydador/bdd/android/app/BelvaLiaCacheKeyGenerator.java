/*
 * Makes HTTP cache keys per user and per device by prefixing the default key. For example, base
 * key K with uid "u1" and a did header "d2" gives "[did=d2][uid=u1]K"; an empty or null uid or did
 * adds nothing. The headers map must be non-null.
 */
package com.cydador.bdd.android.app;

import com.ralvovo.ama.http.DefaultCacheKeyGenerator;
import com.ralvovo.ama.util.StringUtil;

import java.util.Map;

public class BelvaLiaCacheKeyGenerator extends DefaultCacheKeyGenerator
{
    private String currentUserUid = null;

    public void setCurrentUserUid(String currentUserUid)
    {
        this.currentUserUid = currentUserUid;
    }

    @Override
    public String generateKey(String url, Object bodyParams, Map<String, String> headers)
    {
        String key = super.generateKey(url, bodyParams, headers);

        if(!StringUtil.isEmpty(currentUserUid))
            key = "[uid="+ currentUserUid +"]" + key;

        String did = headers.get("did");

        if(!StringUtil.isEmpty(did))
            key = "[did="+did+"]" + key;

        return key;
    }
}
