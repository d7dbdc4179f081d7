/*
 * Adapts a cached member record to the member search interface by mapping its fields to the
 * interface getters. It also keeps a display name and photo URL that are set separately. Its
 * natural order puts higher tenant user types first, then orders by display name.
 */
package com.belvalia.bdd.api.android.data;

import com.google.common.collect.ComparisonChain;
import com.ralvovo.ama.data.IMemberTypeSearchData;
import com.ralvovo.ama.util.AlphabeticalComparator;

@SuppressWarnings("unused")
public class MemberCacheInfoData extends MemberCacheInfoCoreData implements IMemberTypeSearchData, Comparable<MemberCacheInfoData> {
    /**
     * Set through setDisplayUserName and independent of the inherited dispName, which getUserName
     * returns.
     */
    private String displayName;
    private String displayPhoto;

    @Override
    public String getDisplayUid() {
        return uid;
    }

    /**
     * Unboxes userOid, so a null userOid throws NullPointerException.
     */
    @Override
    public Long getDisplayOid() {
        return userOid.longValue();
    }

    @Override
    public String getUserName() {
        return dispName;
    }

    @Override
    public String getTeamName() {
        return userTeamName;
    }

    @Override
    public String getPhotoUrl() {
        return photo != null ? photo.url : null;
    }

    @Override
    public String getDisplayUserName() {
        return displayName;
    }

    @Override
    public void setDisplayUserName(String name) {
        this.displayName = name;
    }

    @Override
    public String getDisplayPhotoUrl() {
        return displayPhoto;
    }

    @Override
    public void setDisplayPhotoUrl(String url) {
        this.displayPhoto = url;
    }

    /**
     * Requires permision to be non-null; the number comes from that enum's value().
     */
    @Override
    public int getTenantUserType() {
        return permision.value();
    }

    @Override
    public String getKey() {
        return uid;
    }

    /**
     * The first compare swaps its arguments to get descending order: with this type 2 and another
     * 1, compare(1, 2) is negative, so this sorts first. Equal types fall through to the display
     * names set by setDisplayUserName.
     */
    @Override
    public int compareTo(MemberCacheInfoData another) {
        //Sort by tenant user type (descending), then by display name
        return ComparisonChain.start().
               compare(another.getTenantUserType(), this.getTenantUserType()).
               compare(this.getDisplayUserName(), another.getDisplayUserName(), AlphabeticalComparator.getInstance()).
               result();

    }


}
