/*
 * Member access for the ORG504M team grid. FUNC_CODE is ORG504M, but requests carry the adopted
 * code OrgMember4ORG504M. pkToPath turns a parent team into a path segment, and Grid504M11 photo
 * paths are Small-size and also pass the bean's runtime class.
 */
package com.belvalia.org.android.resource;

import android.content.Context;

import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.TeamEbo;
import com.ralvovo.ama.data.ImageSizeEnum;

public class ORGOrgMember4ORG504MCoreRsc
    extends OrgMemberRsc
{
    public final static String FUNC_CODE = "ORG504M";
    public final static String ADOPTED_FUNC_CODE = "OrgMember4ORG504M";
    protected final static String PAGE_ID_Grid504M11 = "Grid504M11";
    public ORGOrgMember4ORG504MCoreRsc(Context context) {
        super(context);
    }

    // Parent team path segment; 0 stands in for a missing encoded oid
    protected String pkToPath(TeamEbo parentDataBean) {
        if (parentDataBean == null) {
            // A null parent gives an empty string with no trailing slash.
            return "";
        } else {
            // For example, an encoded oid "abc" gives "abc/", and a null one gives "0/".
            return ( parentDataBean.teamOidEnc != null ? parentDataBean.teamOidEnc : 0) + "/";
        }
    }

    public String getPhotoPath4Grid504M11(OrgMemberEbo dataBean) {
        // dataBean must not be null, because getClass() is called on it while the arguments are
        // being built.
        return makeImageDownloadPath(ADOPTED_FUNC_CODE, "photo", dataBean, ImageSizeEnum.Small, dataBean.getClass());
    }
}
