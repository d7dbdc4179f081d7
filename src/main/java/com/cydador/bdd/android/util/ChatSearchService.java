/*
 * Searches locally stored chat data for a keyword. It returns matching buddies, groups, chat rooms
 * and per-conversation message hits, and it can also list the matching messages of one
 * conversation. afterInject reads the SQL text once from raw resources into static strings and
 * rewrites the DID filter and keyword markers, so it must run before any search. A search runs a
 * first raw query whose rows are sorted by type, then a second message query whose rows are
 * filtered and merged per tid into the history results. Progress and timings go to the logger and
 * to an optional callback.
 */
package com.cydador.bdd.android.util;

import android.content.Context;
import android.support.annotation.RawRes;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.ui.emoji.Objects;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;
import com.ralvovo.ama.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances are built through ChatSearchService_, which sets the DAO and context and then calls
 * afterInject.
 */
@EBean
public class ChatSearchService {

    private static final Logger logger = LoggerFactory.getLogger(ChatSearchService.class);

    /**
     * Java literal for a backslash followed by @; a message holding this pair is treated as
     * carrying mention markup that escapeMention rewrites.
     */
    private static final String mentionChecker = "\\@";

    /**
     * Reformat the @ in search message.
     */
    private String escapeMention(String mentionedString) {
        // Text without the backslash-@ pair comes back unchanged, skipping the regex scan.
        if (mentionedString.contains(mentionChecker)) {
            Pattern pattern = MentionUtils.PATTERN;
            Matcher matcher = pattern.matcher(mentionedString);

            String escapedString = mentionedString;

            // Each match of MentionUtils.PATTERN is replaced wherever it occurs by @ plus its
            // first group, so later keyword checks see only that part of the markup.
            while (matcher.find()) {
                String oriString = matcher.group(0);
                final String replacedString = "@" + matcher.group(1);
                escapedString = escapedString.replace(oriString, replacedString);
            }
            mentionedString = escapedString;
        }
        return mentionedString;
    }

    /**
     * Values of the type column; searchChatResult sorts first-query rows into result arrays by
     * these.
     */
    public static final int TYPE_BUDDY = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHAT_ROOM = 2;
    public static final int TYPE_CHAT_HISTORY = 3;

    /**
     * Column names the row mappers match by name; any other column is ignored.
     */
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_TID = "tid";
    private static final String COLUMN_UID = "uid";
    private static final String COLUMN_MSG_COUNT = "msg_count";
    private static final String COLUMN_LAST_TIMESTAMP = "last_timestamp";
    private static final String COLUMN_MSG_ID = "msg_id";
    private static final String COLUMN_MSG = "msg";
    private static final String COLUMN_IS_BUDDY = "is_buddy";

    private static final String COLUMN_TIMESTAMP = "timestamp";
    private static final String COLUMN_FROM_USER_OID = "from_user_oid";
    private static final String COLUMN_LAST_MSG_ID = "last_msg_id";

    /**
     * Select which pair of SQL resources searchChatResult runs; the V2 first query takes one more
     * keyword bind argument than V1.
     */
    private static final int VERSION_V1_FILTER_ALL_MESSAGE_IN_MEMORY = 1;
    private static final int VERSION_V2_SPLIT_MENTION_MESSAGE_IN_SQL = 2;

    /**
     * initQuery rewrites this exact text in each loaded search query to REPLACE_TO_DID, and each
     * search then swaps that for didCondition(did).
     */
    private static final String REPLACE_FROM_DID = "did = '00000000'";
    private static final String REPLACE_TO_DID = "did = '%s'";

    /**
     * The quoted literal in the SQL resources becomes a ? bind marker, so the keyword is passed as
     * a query argument instead of being spliced into the SQL.
     */
    private static final String REPLACE_FROM_KEYWORD = "'%a%'";
    private static final String REPLACE_TO_KEYWORD = "?";

    @Bean
    protected ChatMessageDao chatMessageDao;

    /**
     * Static, so the SQL is read from resources once per process and shared by all instances.
     */
    private static String queryChatResult;
    private static String queryChatResultWithMention;
    private static String queryChatResultV2;
    private static String queryChatResultWithMentionV2;
    private static String queryChatHistoryResult;
    /**
     * Set only after all five strings have loaded; afterInject checks it to skip reloading.
     */
    private static boolean queryInited = false;
    private final Object queryInitLock = new Objects();

    @RootContext
    protected Context context;

    /**
     * Optional; when set, every log line also goes to it with its level letter.
     */
    private OnChatMessageSearchUtilCallback callback;

    public void setCallback(OnChatMessageSearchUtilCallback callback) {
        this.callback = callback;
    }

    @AfterInject
    protected void afterInject() {
        // The flag is read outside the lock; initQuery skips any string already loaded, so a
        // repeated call only rereads what is still empty.
        if (!queryInited)
            synchronized (queryInitLock) {
                initQuery();
            }
    }

    private void initQuery() {
        try {
            if (StringUtil.isEmpty(queryChatResult)) {
                queryChatResult = getSqlContent(R.raw.chat_search_query_chat_result)
                        .replaceAll(REPLACE_FROM_KEYWORD, REPLACE_TO_KEYWORD)
                        .replaceAll(REPLACE_FROM_DID, REPLACE_TO_DID);
            }
            if (StringUtil.isEmpty(queryChatResultWithMention)) {
                queryChatResultWithMention = getSqlContent(R.raw.chat_search_query_chat_result_with_mention)
                        .replaceAll(REPLACE_FROM_KEYWORD, REPLACE_TO_KEYWORD)
                        .replaceAll(REPLACE_FROM_DID, REPLACE_TO_DID);
            }
            if (StringUtil.isEmpty(queryChatResultV2)) {
                queryChatResultV2 = getSqlContent(R.raw.chat_search_query_chat_result_v2)
                        .replaceAll(REPLACE_FROM_KEYWORD, REPLACE_TO_KEYWORD)
                        .replaceAll(REPLACE_FROM_DID, REPLACE_TO_DID);
            }
            if (StringUtil.isEmpty(queryChatResultWithMentionV2)) {
                queryChatResultWithMentionV2 = getSqlContent(R.raw.chat_search_query_chat_result_with_mention_v2)
                        .replaceAll(REPLACE_FROM_KEYWORD, REPLACE_TO_KEYWORD)
                        .replaceAll(REPLACE_FROM_DID, REPLACE_TO_DID);
            }
            if (StringUtil.isEmpty(queryChatHistoryResult)) {
                // Used as loaded, without the DID or keyword rewrite; it is bound with tid and the
                // wrapped keyword.
                queryChatHistoryResult = getSqlContent(R.raw.chat_search_query_chat_history_result);
            }
            // Reached only when every resource read succeeded; on IOException the flag stays false
            // and the failure is rethrown unchecked.
            queryInited = true;
        } catch (IOException err) {
            throw new RuntimeException("ChatSearchService init failed", err);
        }
    }

    /**
     * Reads the whole raw resource as text in the default charset and closes the stream even when
     * reading fails.
     */
    private String getSqlContent(@RawRes int sqlFileRes) throws IOException {
        final InputStream is = context.getResources().openRawResource(sqlFileRes);
        try {
            return IOUtils.toString(is, Charset.defaultCharset());
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Rebuilds the index on chat_message used by message searches.
     */
    public void migrate() throws SQLException {
        logI("");
        logI("===== migrate() =====");
        final long startTime = System.currentTimeMillis();

        // Dropping first matters: CREATE INDEX IF NOT EXISTS alone would keep an older index of
        // the same name with other columns.
        String sql = "DROP INDEX IF EXISTS chat_message_for_chat_search_idx;";
        logD(sql);
        getRawDao().executeRaw(sql);

        sql = "CREATE INDEX IF NOT EXISTS chat_message_for_chat_search_idx on chat_message (room_id, status, mark_delete, message, timestamp DESC) WHERE message IS NOT NULL;";
        logD(sql);
        getRawDao().executeRaw(sql);

        logI("migrate(), spent:" + (System.currentTimeMillis() - startTime) + "ms");
    }

    public ChatResult searchChatResult(String did, String keyword) throws SQLException {
        return searchChatResult(did, keyword, VERSION_V1_FILTER_ALL_MESSAGE_IN_MEMORY);
    }

    public ChatResult searchChatResultV2(String did, String keyword) throws SQLException {
        return searchChatResult(did, keyword, VERSION_V2_SPLIT_MENTION_MESSAGE_IN_SQL);
    }

    /**
     * Throws IllegalArgumentException for an unknown version and passes on SQLException from the
     * DAO.
     */
    private ChatResult searchChatResult(String did, String keyword, int version) throws SQLException {
        logI("");
        logI("===== searchChatResult()[" + version +"] =====");

        final long startTime = System.currentTimeMillis();

        // Wildcards on both sides; for keyword ab every bind argument is %ab%.
        final String searchKeyword = "%" + keyword + "%";
        final ChatResult chatResult = new ChatResult();
        final Map<String, ChatResultItem> chatHistoryMap = new HashMap<>();

        long subStartTime = System.currentTimeMillis();
        final List<ChatResultItem> results;
        switch (version) {
            case VERSION_V1_FILTER_ALL_MESSAGE_IN_MEMORY: {
                // The count of searchKeyword arguments must match the ? markers in the resource:
                // three for V1 here, four for V2.
                final String sql = queryChatResult.replaceAll(REPLACE_TO_DID, didCondition(did));
                results = getRawDao().queryRaw(sql, new ChatSearchResultDataMapper(), searchKeyword, searchKeyword, searchKeyword).getResults();
                break;
            }
            case VERSION_V2_SPLIT_MENTION_MESSAGE_IN_SQL: {
                final String sql = queryChatResultV2.replaceAll(REPLACE_TO_DID, didCondition(did));
                results = getRawDao().queryRaw(sql, new ChatSearchResultDataMapper(), searchKeyword, searchKeyword, searchKeyword, searchKeyword).getResults();
                break;
            }
            default: {
                throw new IllegalArgumentException("Version not found, version:" + version);
            }
        }
        logI("searchChatResult()[" + version +"], #1-query, row count: " + results.size() + ","
                + "spent:" + (System.currentTimeMillis() - subStartTime) + "ms");

        final List<ChatResultItem> buddy = new ArrayList<>();
        final List<ChatResultItem> group = new ArrayList<>();
        final List<ChatResultItem> chatRoom = new ArrayList<>();

        // Rows with a type outside the four constants are dropped; history rows are keyed by tid,
        // so a later row with the same tid replaces an earlier one.
        for (ChatResultItem result : results) {
            switch (result.type) {
                case TYPE_BUDDY:
                    buddy.add(result);
                    break;
                case TYPE_GROUP:
                    group.add(result);
                    break;
                case TYPE_CHAT_ROOM:
                    chatRoom.add(result);
                    break;
                case TYPE_CHAT_HISTORY:
                    chatHistoryMap.put(result.tid, result);
                    break;
            }
        }

        chatResult.buddies = buddy.toArray(new ChatResultItem[0]);
        chatResult.groups = group.toArray(new ChatResultItem[0]);
        chatResult.chatRooms = chatRoom.toArray(new ChatResultItem[0]);

        subStartTime = System.currentTimeMillis();
        final String sql;
        switch (version) {
            case VERSION_V1_FILTER_ALL_MESSAGE_IN_MEMORY: {
                sql = queryChatResultWithMention.replaceAll(REPLACE_TO_DID, didCondition(did));
                break;
            }
            case VERSION_V2_SPLIT_MENTION_MESSAGE_IN_SQL: {
                sql = queryChatResultWithMentionV2.replaceAll(REPLACE_TO_DID, didCondition(did));
                break;
            }
            default: {
                throw new IllegalArgumentException("Version not found, version:" + version);
            }
        }

        // Binds the keyword once and yields one row per matching message.
        final List<ChatResultWithMentionItem> results1 = getRawDao().queryRaw(sql, new ChatSearchWithMentionResultDataMapper(), searchKeyword).getResults();
        logI("searchChatResult()[" + version +"], #2-query, row count: " + results1.size() + ","
                + "spent:" + (System.currentTimeMillis() - subStartTime) + "ms");

        subStartTime = System.currentTimeMillis();
        int filtered = 0;
        for (ChatResultWithMentionItem result : results1) {
            ChatResultItem item;
            // A message holding backslash-@ is kept only if the keyword still appears, ignoring
            // case, after the mention markup is collapsed.
            if (result.msg.contains(mentionChecker)
                    && !escapeMention(result.msg).toLowerCase().contains(keyword.toLowerCase())) { // keyword only matched the mention markup
                continue;
            }
            // Hits merge per tid with first-query history rows or earlier hits. Example: an item
            // with count 2 and lastTimestamp 100 plus a row stamped 150 becomes count 3,
            // lastTimestamp 150, while msgId keeps its first value.
            if (chatHistoryMap.containsKey(result.tid)) {
                item = chatHistoryMap.get(result.tid);

                item.count++;
                if (item.lastTimestamp < result.timestamp) {
                    // pick latest timestamp.
                    item.lastTimestamp = result.timestamp;
                }
            } else {
                // The first hit for a tid starts a history item with count 1.
                item = new ChatResultItem(result);
                chatHistoryMap.put(result.tid, item);
            }
            filtered++;
        }
        logI("searchChatResult()[" + version +"], #2-filter, filtered row count: " + filtered + ", "
                + "spent:" + (System.currentTimeMillis() - subStartTime) + "ms");
        // HashMap order is not defined, so chatHistories has no fixed order.
        chatResult.chatHistories = chatHistoryMap.values().toArray(new ChatResultItem[0]);

        logI("searchChatResult()[" + version +"], did:" + did + ", keyword:" + keyword + ", spent:" + (System.currentTimeMillis() - startTime) + "ms");

        return chatResult;
    }

    /**
     * Lists matching messages of one conversation, dropping those that matched only mention
     * markup.
     */
    public List<ChatHistoryResult> searchChatHistoryResult(String keyword, String tid) throws SQLException {
        logI("");
        logI("===== searchChatHistoryResult() =====");

        final long startTime = System.currentTimeMillis();
        // Bind order is tid, then the wrapped keyword.
        final List<ChatHistoryResult> results =
                getRawDao().queryRaw(queryChatHistoryResult, new ChatHistorySearchDataMapper(), tid, "%" + keyword + "%").getResults();

        final List<ChatHistoryResult> filtered = new ArrayList<>();
        for (ChatHistoryResult result : results) {
            if (result.msg.toString().contains(mentionChecker)
                    && !escapeMention(result.msg.toString()).toLowerCase().contains(keyword.toLowerCase())) { // keyword only matched the mention markup
                continue;
            }
            filtered.add(result);
        }

        logI("searchChatHistoryResult(), keyword:" + keyword + ", tid:" + tid + ", spent:" + (System.currentTimeMillis() - startTime) + "ms");

        return filtered;
    }

    public static class ChatResult {
        public ChatResultItem[] buddies;
        public ChatResultItem[] groups;
        public ChatResultItem[] chatRooms;
        public ChatResultItem[] chatHistories;

        /**
         * Null arrays count as empty, so a result whose arrays were never set is empty.
         */
        public boolean isEmpty() {
            return isEmpty(buddies) && isEmpty(groups) && isEmpty(chatRooms) && isEmpty(chatHistories);
        }

        private boolean isEmpty(ChatResultItem[] items) {
            return items == null || items.length == 0;
        }
    }

    /**
     * For history items, count is the number of matching messages and lastTimestamp the newest
     * one.
     */
    public static class ChatResultItem {
        public int type;

        public CharSequence displayName;
        public String uid;

        public String tid;
        public int count;
        public long lastTimestamp;
        public String msgId;
        public boolean isBuddy;

        public ChatResultItem() {
        }

        /**
         * Builds a history item from a single message hit; uid is not set here.
         */
        public ChatResultItem(ChatResultWithMentionItem withMentionItem) {
            this.type = TYPE_CHAT_HISTORY;
            this.tid = withMentionItem.tid;
            this.displayName = withMentionItem.displayName;
            this.count = 1;
            this.lastTimestamp = withMentionItem.timestamp;
            this.msgId = withMentionItem.msgId;
            this.isBuddy = withMentionItem.isBuddy;
        }
    }

    public static class ChatHistoryResult {
        public String tid;
        public String msgId;
        public CharSequence msg;
        public int fromUserOid;
        public long timestamp;
    }

    /**
     * A null or non-numeric type, count or timestamp is logged and left at 0; a type left at 0
     * puts the row among the buddies.
     */
    private class ChatSearchResultDataMapper implements RawRowMapper<ChatResultItem> {
        @Override
        public ChatResultItem mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
            final ChatResultItem data = new ChatResultItem();
            for (int i = 0; i < columnNames.length; i++) {
                final String columnName = columnNames[i];
                final String value = resultColumns[i];
                switch (columnName) {
                    case COLUMN_TYPE:
                        try {
                            data.type = Integer.parseInt(value);
                        } catch (NumberFormatException err) {
                            logger.error("Parse type failed, value:" + value, err);
                        }
                        break;
                    case COLUMN_TID:
                        data.tid = value;
                        break;
                    case COLUMN_UID:
                        data.uid = value;
                        break;
                    case COLUMN_NAME:
                        data.displayName = value;
                        break;
                    case COLUMN_MSG_COUNT:
                        try {
                            data.count = Integer.parseInt(value);
                        } catch (NumberFormatException err) {
                            logger.error("Parse count failed, value:" + value, err);
                        }
                        break;
                    case COLUMN_LAST_TIMESTAMP:
                        try {
                            data.lastTimestamp = Long.parseLong(value);
                        } catch (NumberFormatException err) {
                            logger.error("Parse last timestamp failed, value:" + value, err);
                        }
                        break;
                    case COLUMN_LAST_MSG_ID:
                        data.msgId = value;
                        break;
                    case COLUMN_IS_BUDDY:
                        // True only for the exact text 1.
                        data.isBuddy = String.valueOf(1).equals(value);
                        break;
                }
            }
            return data;
        }
    }

    /**
     * A timestamp that fails to parse stays 0, so it loses to any other timestamp when merging.
     */
    private class ChatSearchWithMentionResultDataMapper implements RawRowMapper<ChatResultWithMentionItem> {
        @Override
        public ChatResultWithMentionItem mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
            final ChatResultWithMentionItem data = new ChatResultWithMentionItem();
            for (int i = 0; i < columnNames.length; i++) {
                final String columnName = columnNames[i];
                final String value = resultColumns[i];
                switch (columnName) {
                    case COLUMN_TID:
                        data.tid = value;
                        break;
                    case COLUMN_NAME:
                        data.displayName = value;
                        break;
                    case COLUMN_MSG_ID:
                        data.msgId = value;
                        break;
                    case COLUMN_MSG:
                        data.msg = value;
                        break;
                    case COLUMN_TIMESTAMP:
                        try {
                            data.timestamp = Long.parseLong(value);
                        } catch (NumberFormatException err) {
                            logger.error("Parse timestamp failed, value:" + value, err);
                        }
                        break;
                    case COLUMN_IS_BUDDY:
                        data.isBuddy = String.valueOf(1).equals(value);
                        break;
                }
            }
            return data;
        }
    }

    /**
     * Maps history-query rows; a null or non-numeric fromUserOid or timestamp is logged and left
     * at 0.
     */
    private class ChatHistorySearchDataMapper implements RawRowMapper<ChatHistoryResult> {
        @Override
        public ChatHistoryResult mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
            final ChatHistoryResult data = new ChatHistoryResult();
            for (int i = 0; i < columnNames.length; i++) {
                final String columnName = columnNames[i];
                final String value = resultColumns[i];
                switch (columnName) {
                    case COLUMN_TID:
                        data.tid = value;
                        break;
                    case COLUMN_MSG_ID:
                        data.msgId = value;
                        break;
                    case COLUMN_MSG:
                        data.msg = value;
                        break;
                    case COLUMN_FROM_USER_OID:
                        try {
                            data.fromUserOid = Integer.parseInt(value);
                        } catch (NumberFormatException err) {
                            logger.error("Parse fromUserOid failed, value:" + value, err);
                        }
                        break;
                    case COLUMN_TIMESTAMP:
                        try {
                            data.timestamp = Long.parseLong(value);
                        } catch (NumberFormatException err) {
                            logger.error("Parse timestamp failed, value:" + value, err);
                        }
                        break;
                }
            }
            return data;
        }
    }

    /**
     * Second-query row, used only to filter and merge into ChatResultItem.
     */
    private class ChatResultWithMentionItem {
        private String tid;
        private String displayName;
        private String msgId;
        private String msg;
        private long timestamp;
        private boolean isBuddy;
    }

    /**
     * All raw queries run through the ChatMessage DAO.
     */
    private Dao<ChatMessage, String> getRawDao() {
        return chatMessageDao.getRawDao();
    }

    /**
     * Doubling single quotes keeps the value one SQL string literal, and quoteReplacement escapes
     * $ and \ so replaceAll inserts it as is. Example: ab'c gives did = 'ab''c'; a null did gives
     * did = 'null'.
     */
    private static String didCondition(String did) {
        final String literal = String.valueOf(did).replace("'", "''");
        return Matcher.quoteReplacement(String.format(Locale.getDefault(), REPLACE_TO_DID, literal));
    }

    private void logD(String msg) {
        logger.debug(msg);
        if (callback != null) {
            callback.onNewLog("D", msg);
        }
    }

    /**
     * Format variants format in the default locale.
     */
    private void logD(String formatMsg, Object ... args) {
        logD(String.format(Locale.getDefault(), formatMsg, args));
    }

    private void logI(String msg) {
        logger.info(msg);
        if (callback != null) {
            callback.onNewLog("I", msg);
        }
    }

    private void logI(String formatMsg, Object ... args) {
        logI(String.format(Locale.getDefault(), formatMsg, args));
    }

    private void logE(String msg) {
        logger.error(msg);
        if (callback != null) {
            callback.onNewLog("E", msg);
        }
    }

    private void logE(String formatMsg, Object ... args) {
        logE(String.format(Locale.getDefault(), formatMsg, args));
    }

    /**
     * Receives every log line together with its level letter.
     */
    public interface OnChatMessageSearchUtilCallback {
        void onNewLog(String level, String msg);
    }

}
