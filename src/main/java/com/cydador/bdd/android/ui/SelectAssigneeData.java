/*
 * Holds one assignee candidate for a selection list, adding a numeric user oid to the shared
 * member fields and deriving the photo URL on each read instead of returning a stored value.
 * getPhotoUrl passes the Tiny size and the item's state and user type to getPhotoPath. That method
 * returns the parent's explicit URL when one is set, and otherwise builds a user or member photo
 * URI from uid, did, tid and selectedTid. The application, setting and BuddyDao singletons are
 * fetched on every call.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

public class SelectAssigneeData extends SelectMemberData {

    private long userOid;

    public SelectAssigneeData(String did, String tid, String selectedTid) {
        super(did, tid, selectedTid);
    }

    /**
     * Copies uid, userOid, displayName and userType from the Member; photo URL, state and sub
     * texts stay unset, so the photo chain sees a null state.
     */
    public SelectAssigneeData(String did, String tid, String selectedTid, Member member) {
        super(did, tid, selectedTid);
        setUid(member.uid);
        setUserOid(member.userOid);
        setName(member.displayName);
        setUserType(member.userType);
    }

    public long getUserOid() {
        return userOid;
    }

    public void setUserOid(long userOid) {
        this.userOid = userOid;
    }

    @Override
    public String getPhotoUrl() {
        return getPhotoPath(ImageSizeEnum.Tiny, getState(), getUserType());
    }

    private String getPhotoPath(ImageSizeEnum ise, GroupMemberStateEnum gmse, TenantUserTypeEnum tute) {
        // Reads the parent's stored field rather than this class's override, so the lookup cannot
        // recurse into itself.
        final String photoPath = super.getPhotoUrl();

        final String did = this.getDid();
        final String tid = this.getTid();
        final String selectedTid = this.getSelectedTid();

        final String uid = this.getUid();

        final CoreApplication app = CoreApplication_.getInstance();
        final SkyMobileSetting setting = SkyMobileSetting_.getInstance_(app);
        final BuddyDao buddyDao = BuddyDao_.getInstance_(app);

        if (hasPhotoUrl(photoPath)) {
            return new UserPhotoUrlSource(photoPath).toUri();
        }
        // Checks run in order and the first match wins, so a null tid, or a tid that
        // buddyDao.isBuddyGroup accepts, takes a user photo even when selectedTid or a user type
        // is set.
        if (hasUid(uid)) {
            if (tid == null || buddyDao.isBuddyGroup(tid)) {
                return new UserPhotoSource(uid, did, ise).toUri();
            }
            if (selectedTid != null) {
                return new MemberPhotoSource(uid, selectedTid, ise).toUri();
            }
            if (tute != null) {
                return new MemberPhotoSource(uid, tid, ise).toUri();
            }
            if (setting.isBelvaLiaDomain(did) && !GroupMemberStateEnum.Joined.equals(gmse)) {
                return new UserPhotoSource(uid, did, ise).toUri();
            }
            // Example: a tid that is not a buddy group, null selectedTid and user type, state
            // Invited, a non-empty did and isBelvaLiaDomain false end here with a member photo
            // keyed by did; a Joined state falls through to tid.
            if (!GroupMemberStateEnum.Joined.equals(gmse) && StringUtil.isNonEmpty(did)) {
                return new MemberPhotoSource(uid, did, ise).toUri();
            }
            return new MemberPhotoSource(uid, tid, ise).toUri();
        }
        return null;
    }


    private boolean hasPhotoUrl(String photoPath) {
        return StringUtil.isNonEmpty(photoPath);
    }

    private boolean hasUid(String uid) {
        return StringUtil.isNonEmpty(uid);
    }

    @Override
    public String getDiscription() {
        return "";
    }

    @Override
    public Object getPersistData() {
        return null;
    }
}
