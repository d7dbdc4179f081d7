/*
 * Resolves avatar paths and buddy records for comment rows through cached DAOs, mapping a user oid
 * to its cached UserExt uid where one exists.
 */
package com.cydador.bdt.android.ui.comment;

import com.belvalia.bdc.android.data.CommentData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;

import java.sql.SQLException;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class CommentViewHelper {
    @App
    CoreApplication app;

    @Bean
    BuddyDao buddyDao;

    @Bean
    UserExtDao userExtDao;

    /**
     * Returns null when the query throws SQLException, after printing the stack trace.
     */
    public Buddy queryBuddyInfo(String tid) {
        Buddy buddy = null;
        try {
            buddy = buddyDao.queryFullBuddyByTid(tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return buddy;
    }
    /**
     * Builds the tiny user photo path in domain did from the cached UserExt uid. When no record is
     * cached, the numeric userOid itself is used as the id, and queryMemberPhotoPath does the same
     * for member photos.
     */
    public String queryUserPhotoPathByUserOid(String did, int userOid) {
        UserExt userExt = userExtDao.queryByUserOid(did, userOid);

        return userExt != null ? app.getGeneralRsc().getUserPhotoPath(did, userExt.uid, ImageSizeEnum.Tiny)
                : app.getGeneralRsc().getUserPhotoPath(did, Long.valueOf(userOid), ImageSizeEnum.Tiny);
    }
    public String queryMemberPhotoPath(String did, String tid, int userOid) {
        UserExt userExt = userExtDao.queryByUserOid(did, userOid);
        return userExt != null ? app.getGeneralRsc().getMemberPhotoPath(did, tid, userExt.uid, ImageSizeEnum.Tiny)
                : app.getGeneralRsc().getMemberPhotoPath(did, tid, Long.valueOf(userOid), ImageSizeEnum.Tiny);
    }
    /**
     * Checks the whole chain, so false also covers a null comment or a null userInfo.
     */
    public boolean hasUserOid(CommentData commentData) {
        return commentData != null && commentData.userInfo != null && commentData.userInfo.userOid != null;
    }

}
