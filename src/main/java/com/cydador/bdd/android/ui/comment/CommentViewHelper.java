/*
 * Turns a comment author's oid into a Tiny photo URI and checks whether a comment carries an
 * author oid. Both path methods look up the uid for the oid through userExtDao and prefer a
 * uid-based source, falling back to an oid-based one. The DAO fields are assigned by
 * CommentViewHelper_.
 */
package com.cydador.bdd.android.ui.comment;

import com.belvalia.bdc.android.data.CommentData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.source.MemberOidPhotoSource;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

public class CommentViewHelper {

    BuddyDao buddyDao;

    UserExtDao userExtDao;

    /**
     * A SQLException is printed and returns null, the same result as a missing buddy.
     */
    public Buddy queryBuddyInfo(String img) {
        Buddy buddy;

        try {
            buddy = buddyDao.queryFullBuddyByTid(img);
        } catch (SQLException e) {
            buddy = null;
            e.printStackTrace();
        }

        return buddy;
    }

    public String queryUserPhotoPathByUserOid(String did, int userOid) {
        String uid = userExtDao.queryUidFromUserOid(did, userOid);

        return StringUtil.isNonEmpty(uid) ? new UserPhotoSource(uid, did, ImageSizeEnum.Tiny).toUri() : new UserOidPhotoSource(userOid, did, ImageSizeEnum.Tiny).toUri();
    }

    public String queryMemberPhotoPath(String did, String img, int userOid) {
        String uid = userExtDao.queryUidFromUserOid(did, userOid);

        // An empty img returns null even when a uid was found, so no member photo is built without
        // a group id.
        if (!StringUtil.isNonEmpty(img)) {
            return null;
        }

        return StringUtil.isNonEmpty(uid) ? new MemberPhotoSource(uid, img, ImageSizeEnum.Tiny).toUri() : new MemberOidPhotoSource(userOid, img, ImageSizeEnum.Tiny).toUri();
    }

    /**
     * Null-safe check along the whole chain; callers rely on it before unboxing userOid.
     */
    public boolean hasUserOid(CommentData commentData) {
        return commentData != null && commentData.userInfo != null && commentData.userInfo.userOid != null;
    }
}
