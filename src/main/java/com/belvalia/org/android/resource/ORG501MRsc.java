package com.belvalia.org.android.resource;

import android.content.Context;

import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

/**
 * Extension point over the core calls; adds the menu's call for the caller's own member record.
 */
public class ORG501MRsc
    extends ORG501MCoreRsc
{

    public ORG501MRsc(Context context) {
        super(context);
    }

    public RestResult<OrgMemberEbo> execute501MFromMenuSync(OrgMemberQueryBean dataBean, Ids ids) {
        return executeForOneSync(ADOPTED_FUNC_CODE, "Menu", "execute501M", dataBean, ids);
    }

}
