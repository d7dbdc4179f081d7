package com.cydador.bdd.android.ui;

import com.belvalia.bdc.android.data.ReadData;
import com.belvalia.bdd.api.android.data.TenantExtListMyChatMsgReadersArgData;
import com.belvalia.bdd.api.android.data.TenantExtListMyChatMsgUnreadersArgData;
import com.belvalia.bdd.api.android.resource.BDD760MRsc;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 760M list of the members who have read, and who have not read, one chat message of the chat
 * room tid.
 */
public class BDD760MReadListFragment extends ReadListTabFragment {

    private static final Logger logger = LoggerFactory.getLogger(BDD760MReadListFragment.class);

    protected String tid;
    protected String msgId;
    protected int readCount;

    protected GroupDao groupDao;

    @Override
    boolean isBizGroup() {
        try {
            return groupDao.isBizGroup(tid);
        } catch (SQLException e) {
            logger.warn("", e);
            return false;
        }
    }

    @Override
    Integer readTabInitCount() {
        return readCount;
    }

    @Override
    Integer unreadTabInitCount() {
        // Not known until the unread list is loaded.
        return null;
    }

    @Override
    String getGroupTid() {
        return tid;
    }

    @Override
    protected boolean isMoment() {
        return false;
    }

    @Override
    SkyListWrapper<ReadData> retrieveReadDataList(ReadData reference) {
        TenantExtListMyChatMsgReadersArgData argData = new TenantExtListMyChatMsgReadersArgData();
        argData.chatMsgId = msgId;
        // The first page is asked for with no lastReadUid, later pages from the last reader shown.
        argData.lastReadUid = reference != null ? reference.readUuid : null;
        RestResult<SkyListWrapper<ReadData>> result = RestRscHolder.getObjectMap(BDD760MRsc.class)
                .listMyChatMsgReadersSync(argData, new Ids().tid(tid));
        // A failed call gives no list: its error shows, not an empty list.
        return result.isSuccess() ? result.getEntity() : null;
    }

    @Override
    SkyListWrapper<ReadData> retrieveUnreadDataList(String uuid) {
        // The unreaders come in one list, so the paging uuid is not used.
        TenantExtListMyChatMsgUnreadersArgData argData = new TenantExtListMyChatMsgUnreadersArgData();
        argData.chatMsgId = msgId;
        RestResult<SkyListWrapper<ReadData>> result = RestRscHolder.getObjectMap(BDD760MRsc.class)
                .listMyChatMsgUnreadersSync(argData, new Ids().tid(tid));
        return result.isSuccess() ? result.getEntity() : null;
    }
}
