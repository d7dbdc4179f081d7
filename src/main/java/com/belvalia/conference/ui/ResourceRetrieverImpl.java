/*
 * Answers the conference layer's ResourceRetriever queries with member names, avatars, group data
 * and conference connection details. Member and group data come from local caches;
 * retrieveConferenceInfo() makes a blocking REST call to create or join a conference and turns the
 * response into a ConferenceInfo.
 */
package com.belvalia.conference.ui;

import android.content.Context;
import android.webkit.URLUtil;

import com.belvalia.bdd.api.android.data.ConferenceData;
import com.belvalia.bdd.api.android.data.CreateConferenceCallArgData;
import com.belvalia.bdd.api.android.data.JoinConferenceCallArgData;
import com.belvalia.bdd.api.android.resource.BDD888MRsc;
import com.belvalia.bdd.conference.bridge.ResourceRetriever;
import com.belvalia.bdd.conference.service.ConferenceManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;

import java.sql.SQLException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("WeakerAccess")
public class ResourceRetrieverImpl implements ResourceRetriever {
    /**
     * Filled with uid then member name; ConferenceViewManager.start() calls
     * LetterAvatarURLStreamHandlerFactory.setup() before it turns the returned value into a URL.
     */
    private final String FORMAT_LETTER_AVATAR = "la:%s/%s";

    private final Context context;

    private Logger logger = LoggerFactory.getLogger(ResourceRetrieverImpl.class);

    public ResourceRetrieverImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getMemberPhoto(String tid, String uid) {
        // Returns null when the member or its userExt is not cached. A photo that is not an http
        // or https URL is replaced by a letter avatar, e.g. uid "u1" and name "Ann" give
        // "la:u1/Ann".
        final Member member = CacheRevampUtil.INSTANCE.retrieveMember(tid, uid, null);
        if (member != null && member.userExt != null) {
            String photo = member.userExt.photoUrlLarge;

            if (!URLUtil.isHttpUrl(photo) && !URLUtil.isHttpsUrl(photo)) {
                String memberName = getMemberName(tid, uid);
                photo = String.format(Locale.US, FORMAT_LETTER_AVATAR, uid, memberName);
            }

            return photo;
        }

        return null;
    }

    @Override
    public String getMemberName(String tid, String uid) {
        return DisplayNameRetriever.INSTANCE.obtainMemberDisplayName(tid, uid, "A1254");
    }

    @Override
    public int getTenantMemberCount(String tid) {
        // Gives 0 both when the group is not cached and when the query fails.
        try {
            Group group = GroupDao_.getInstance_(context).queryForId(tid);

            return group != null ? group.numOfMembers : 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public String getGroupName(String tid) {
        return DisplayNameRetriever.INSTANCE.obtainGroupName(tid);
    }

    @Override
    public ConferenceManager.ConferenceInfo retrieveConferenceInfo(ConferenceManager.Action action, String did, String tid, String[] uidArray) {
        ConferenceData conferenceData = null;

        switch (action) {
            case Create:
                CreateConferenceCallArgData createArgData = new CreateConferenceCallArgData();
                createArgData.tid = tid;

                if (uidArray != null) {
                    createArgData.userSize = uidArray.length;
                }

                conferenceData = RestRscHolder.getObjectMap(BDD888MRsc.class).createConferenceCallSync(createArgData, new Ids()).getEntity();

                break;
            case Join:
                JoinConferenceCallArgData argData = new JoinConferenceCallArgData();
                argData.tid = tid;

                conferenceData = RestRscHolder.getObjectMap(BDD888MRsc.class).joinConferenceCallSync(argData, new Ids()).getEntity();

                break;
            default:
                logger.error("Action not implement, action: " + action);
                return null;
        }

        if (conferenceData != null) {
            return new ConferenceManager.ConferenceInfo(conferenceData.conferenceServerDomain,
                    conferenceData.jwtToken, did, tid,
                    BuddyAccountManager_.getInstance_(context).getUid());
        }

        return null;
    }
}
