/*
 * Prepares and holds the message data of one chat room for a UI that may attach later. prepare
 * looks up the room by tid and picks the message to scroll to. It then sets up the MessageLoader
 * with messageLoaderCallback and registers roomEventReceiver, which turns room broadcasts into
 * loader calls. Once setCallback has been called, loader results go straight to the Callback;
 * before that they are parked in chatMessageWrapperList, loadFailed and lastUnreadChangeTemp, and
 * setCallback replays them. Every event handler first checks isCurrentSessionAvailable, and
 * release unregisters the receiver and drops the loader.
 */
package com.cydador.acc.android.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.widget.ListAdapter;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.data.chat.UploadState;
import com.cydador.acc.android.service.ChatEventUtils;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean
public class ChatRoomDataHolder {
    static private final Logger logger = LoggerFactory.getLogger(ChatRoomDataHolder.class);
    /**
     * Set by the first prepare call and never cleared here; exposed through hasStarted().
     */
    private boolean hasStarted = false;
    /**
     * True from the start of a window load in prepare until the loader reports data, an error, an
     * unread change or an out-of-window insert; setCallback uses it to send valuePass instead of
     * data.
     */
    private boolean chatDataPreparing = false;
    /**
     * Records a failure that arrived while no callback was set, so setCallback can report it with
     * failed().
     */
    private boolean loadFailed = false;

    @RootContext
    protected Context context;

    @Bean
    protected RoomDao roomDao;

    @Bean
    protected MessageLoader messageLoader;


    /**
     * Oldest unread message of the room as read in prepare, or null when there is none; it is
     * passed along with every prepared and valuePass call.
     */
    protected ChatMessage oldestUnread;
    /**
     * Message id the list should open at: the msgId given to prepare, else the oldest unread id,
     * else null.
     */
    protected String msgIdToScroll;

    /**
     * Last data from the loader, kept only while no callback is set; prepare also checks it to
     * skip reloading the same room.
     */
    private List<ChatMessageWrapper> chatMessageWrapperList;
    /**
     * Latest unread change that arrived before setCallback; it is replayed after the buffered
     * data.
     */
    private ChatMessageWrapper lastUnreadChangeTemp;
    private Callback callback;

    /**
     * Receives the MessageLoader results for the room set up in prepare and either passes them to
     * callback or buffers them for setCallback.
     */
    private MessageLoader.Callback messageLoaderCallback = new MessageLoader.Callback() {

        @Override
        public void onException(Exception e) {
            if(!isCurrentSessionAvailable())
                return;
            logger.debug("messageLoaderCallback:onException()");
            chatDataPreparing = false;
            if (callback != null) {
                callback.failed();
            } else {
                loadFailed = true;
            }
        }

        @Override
        public void onNewDataReady(List<ChatMessageWrapper> newData) {
            if(!isCurrentSessionAvailable())
                return;
            logger.debug("messageLoaderCallback:onNewDataReady()");
            chatDataPreparing = false;
            if (callback != null) {
                callback.prepared(newData, oldestUnread, msgIdToScroll);
            } else {
                // With a callback set, the data is handed on and not stored, so this field only
                // fills while no callback exists.
                chatMessageWrapperList = newData;
            }
        }

        @Override
        public void onNewInsertDataOnLast(final List<ChatMessageWrapper> newData, boolean isSentByMe) {
            if(!isCurrentSessionAvailable())
                return;
            logger.debug("onNewInsertDataOnLast()");
            // Appended messages are delivered as a whole new list through the same path as a fresh
            // load.
            onNewDataReady(newData);
        }

        @Override
        public void onNewInsertDataOverWindowRange(ChatMessageWrapper newData, boolean isSentByMe) {
            if(!isCurrentSessionAvailable())
                return;
            // A message outside the loaded window is not passed on; only the loading flag is
            // cleared.
            chatDataPreparing = false;
        }

        @Override
        public void onLatestUnreadChange(ChatMessageWrapper wrapper) {
            if(!isCurrentSessionAvailable())
                return;
            chatDataPreparing = false;
            if (callback != null) {
                callback.onLatestUnreadChange(wrapper);
            } else { //no callback yet, keep it for setCallback().
                lastUnreadChangeTemp = wrapper;
            }
        }

    };

    /**
     * Turns room broadcasts for tid into MessageLoader calls. Every handler returns early when the
     * session is not available or the loader is missing or not initiated, which also silences it
     * after release has set messageLoader to null.
     */
    private ChatEventUtils.RoomEventBroadcastReceiver roomEventReceiver = new ChatEventUtils.RoomEventBroadcastReceiver() {

        private boolean isMessageLoaderInited() {
            // Reads the outer field on each call, so a loader replaced by prepare or cleared by
            // release is seen at once.
            return messageLoader != null && messageLoader.isInitiated();
        }

        @Override
        public void onNewMessage(ChatMessage cm) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            logger.debug("on new message, msg id = " + cm.id);
            messageLoader.insertNewMessageAsync(cm);
        }

        @Override
        public void onMessageAck(String cmId, long serverTime) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            messageLoader.ackMessageAsync(cmId, serverTime);
        }

        @Override
        protected void onMessageFailed(ChatMessage cm) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            // A failed message takes the same path as one being sent, so it is only inserted while
            // the newest window is loaded.
            onMessageSending(cm);
        }

        @Override
        protected void onMessageCancel(ChatMessage cm){
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            super.onMessageCancel(cm);
            // Cancels are applied only while the loader shows the newest window; in an older
            // window they are ignored here.
            if(messageLoader.isNewestWindow()){
                messageLoader.cancelMessageAsync(cm);
            }
        }

        @Override
        protected void onMessageSending(ChatMessage cm) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            logger.debug("onMessageSending(), isNewestWindow:" + messageLoader.isNewestWindow());
            // As with cancels, a sending message is inserted only into the newest window.
            if(messageLoader.isNewestWindow()){
                messageLoader.insertSendingMessageAsync(cm);
            }
        }

        @Override
        protected void onHistoryDelete() {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            // After history is deleted, the loaded window is replaced by a fresh load of the
            // newest one.
            messageLoader.loadNewestWindow("A1088");
        }

        @Override
        protected void onMessageDelete(ChatMessage cm) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            messageLoader.deleteMessageAsync(cm);
        }

        @Override
        public void onNoActivedNetwork() {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            logger.debug("onDisconnected()");
        }

        @Override
        public void onReconnected() {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            logger.debug("onReconnected()");
        }

        @Override
        public void onMessageRead(String cmId, int readCount) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            logger.debug("on read, msg id = " + cmId + ", count = " + readCount);
            messageLoader.updateReadCountAsync(cmId, readCount);
        }

        @Override
        public void onPreviewUrl(ChatMessage msg) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            messageLoader.previewUrlMessageAsync(msg, "A1075");
        }

        @Override
        protected void onMessageConferenceStop(ChatMessage msg) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            messageLoader.conferenceStopAsync(msg, "A1075");
        }

        @Override
        public void onReadSince(long timestamp) {
            if (!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            messageLoader.updateRepliedStateByReadSince(timestamp);
        }

        @Override
        public void onRoomStateChanged(ChatEventUtils.RoomState newState) {
            if (!isCurrentSessionAvailable()) {
                return;
            }
            if (!isMessageLoaderInited()) { return; }

            logger.debug("room state changed: " + newState);
            // Only Kicked is handled: the user gets a toast and the hosting activity is finished,
            // when one is still available.
            switch (newState) {
                case Kicked:
                    if (interactInf != null) {
                        Activity activity = interactInf.getActivity();
                        if (activity != null) {
                            MessageUtil.showToastWithoutMixpanel(interactInf.getActivity(), R.string.chat_activity_you_have_left);
                            activity.finish();
                        }
                    }
                    break;
                default:
            }
        }

        @Override
        public void onMemberLeft(long userOid) {
            if (!isCurrentSessionAvailable()) {
                return;
            }
            if (!isMessageLoaderInited()) { return; }
        }

        @Override
        protected void onIMDisabled() {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            super.onIMDisabled();
        }

        @Override
        protected void onMessageRecall(ChatMessage msg) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            messageLoader.recallMessageAsync(msg);
        }

        @Override
        protected void onMessageRecallError(ChatMessage message) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            super.onMessageRecallError(message);
            if (interactInf != null && !SkyServiceUtil.isAppBackground(interactInf.getActivity())) {
                MessageUtil_.getInstance_(interactInf.getActivity()).showAToastWithoutMixpanel(interactInf.getActivity(), R.string.bdd_761m_1_msg_recallFailed);
            }

        }

        @Override
        protected void onMessageError(ChatMessage message, Exception exception) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            super.onMessageError(message, exception);
            if (interactInf != null) {
                // RestException errors are passed to SkyServiceUtil.handleException with the
                // activity; any other exception is only logged.
                if (exception instanceof RestException && SkyServiceUtil.isDomainCannotUploadFilesOrPhotos(((RestException)exception).getErrorCode())) {
                    SkyServiceUtil.handleException(interactInf.getActivity(), exception);
                }
                else if (exception instanceof RestException) {
                    SkyServiceUtil.handleException(interactInf.getActivity(),  exception);
                }
                else {
                    logger.error("Error: ", new Exception(exception));
                }
            }
        }

        @Override
        protected void onMediaCompressionProgress(String cmId, float progress) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            super.onMediaCompressionProgress(cmId, progress);
            logger.debug("Receive onMediaCompressionProgress(), cmId:" + cmId + ", progress:" + progress);
            // The loader's data is updated, and when the adapter is a
            // BDD761M1ChatRoomFragment.MessageAdapter with a video view for cmId, that view is set
            // directly with compression progress and zero upload progress.
            messageLoader.updateMediaCompressionProgress(cmId, progress);
            if (interactInf != null && interactInf.getListAdapter() != null && interactInf.getListAdapter() instanceof BDD761M1ChatRoomFragment.MessageAdapter) {
                VideoMessageView videoMessageView = ((BDD761M1ChatRoomFragment.MessageAdapter) interactInf.getListAdapter()).getVideoMessageView(cmId);
                if (videoMessageView != null) {
                    videoMessageView.setProgress(UploadState.NeedCompression, progress, 0f);
                }
            }
        }

        @Override
        protected void onMediaUploadProgress(String cmId, UploadState uploadState, float progress) {
            if(!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) { return; }
            logger.debug("Receive onMediaUploadProgress(), cmId:" + cmId + ", uploadState: " + uploadState + ", progress:" + progress);
            // The loader's data is updated, and the visible uploadable row for cmId, if the
            // adapter has one, is set directly with the new state and progress.
            messageLoader.updateMediaUploadProgress(cmId, uploadState, progress);
            if (interactInf != null && interactInf.getListAdapter() != null && interactInf.getListAdapter() instanceof BDD761M1ChatRoomFragment.MessageAdapter) {
                UploadAbleMessage uploadAbleMessage = ((BDD761M1ChatRoomFragment.MessageAdapter) interactInf.getListAdapter()).getUploadableMessageView(cmId);
                if(uploadAbleMessage !=null) {
                    uploadAbleMessage.setUploadProgress(uploadState, progress);
                }
            }
        }

        @Override
        protected void onVideoPlayFailedStateChanged(String cmId, boolean isPlayFailed) {
            if (!isCurrentSessionAvailable())
                return;
            if (!isMessageLoaderInited()) {
                return;
            }
            logger.debug("Receive onVideoPlayFailedStateChanged(), cmId:" + cmId + ", isPlayFailed: " + isPlayFailed);
            // Only the loader data is updated; no view is touched directly.
            messageLoader.updateVideoPlayFailedState(cmId, isPlayFailed);
        }
    };

    /**
     * Keeps the original receiver instance so prepare can restore roomEventReceiver after release
     * has set it to null.
     */
    private final ChatEventUtils.RoomEventBroadcastReceiver defaultRoomEventReceiver = roomEventReceiver;
    /**
     * Guards registerRoomEventReceiver so at most one registration is made; cleared by
     * unregisterRoomEventReceiver and by the reset in prepare.
     */
    private boolean hasRegisterRoomEventReceiver;
    /**
     * Becomes true with the first non-null setInteractInf and is cleared only by the reset in
     * prepare; until then isCurrentSessionAvailable lets all events through.
     */
    private boolean interactInfHasSet;

    public boolean hasStarted() {
        return hasStarted;
    }

    /**
     * Starts loading room tid. A repeat call for the same tid returns early only if a list was
     * buffered, which means the loader delivered before any callback was set; any other repeat, or
     * a new tid, resets all per-room state. When the room is found, a non-null msgIdToScroll loads
     * a window around that message and null loads the newest window. If no room is found, nothing
     * loads and no callback fires.
     */
    public void prepare(String tid, String msgId) {
        hasStarted = true;
        logger.debug("prepare()");
        if (this.tid != null) {
            if (this.tid.equals(tid) && chatMessageWrapperList != null) {
                return;
            }
            //re init fields.
            messageLoader = MessageLoader_.getInstance_(context);
            roomEventReceiver = defaultRoomEventReceiver;
            chatDataPreparing = false;
            loadFailed = false;
            oldestUnread = null;
            chatMessageWrapperList = null;
            lastUnreadChangeTemp = null;
            callback = null;
            msgIdToScroll = null;
            hasRegisterRoomEventReceiver = false;
            interactInfHasSet = false;
            interactInf = null;
        }

        this.tid = tid;

        try {
            // The room lookup can throw SQLException, which is reported like a loader failure:
            // through callback.failed() or buffered in loadFailed.
            Room mRoom = roomDao.queryByTid(tid);

            if (mRoom != null) {
                ChatMessageDao chatMessageDao = ChatMessageDao.INSTANCE;
                this.oldestUnread = chatMessageDao.getOldestUnreadMessage(mRoom.id);
                if (msgId != null) {
                    msgIdToScroll = msgId;
                } else if (this.oldestUnread != null) {
                    msgIdToScroll = this.oldestUnread.id;
                }
                // The loader is set up and the receiver registered before the load starts, so
                // events and results for this room reach the handlers above.
                messageLoader.setup(mRoom, mRoom.did, messageLoaderCallback, BDD761M1ChatRoomFragment.HALF_WINDOW_SIZE);
                registerRoomEventReceiver();
                chatDataPreparing = true;
                if (msgIdToScroll != null) {
                    this.messageLoader.loadWindow(msgIdToScroll, "A1118");
                } else {
                    this.messageLoader.loadNewestWindow("A1119");
                }
            }
        } catch (SQLException se) {
            se.printStackTrace();
            chatDataPreparing = false;
            if (callback != null) {
                callback.failed();
            } else {
                loadFailed = true;
            }
        }
    }

    public MessageLoader getMessageLoader() {
        return messageLoader;
    }

    /**
     * Hands the loader a different callback, so messageLoaderCallback no longer hears from it. It
     * also clears chatDataPreparing, so setCallback does not report a load in progress.
     */
    public void setMessageLoaderCallback(MessageLoader.Callback callback) {
        messageLoader.setCallback(callback);
        chatDataPreparing = false;
    }

    public ChatEventUtils.RoomEventBroadcastReceiver getRoomEventReceiver() {
        return roomEventReceiver;
    }

    private String tid;

    /**
     * Methods the holder calls on the hosting UI; the room event handlers use getActivity for
     * toasts and finishing, and getListAdapter to reach rows.
     */
    public interface ChatRoomDataInteractInf {
        Activity getActivity();
        ErrorMessageUtil getErrorMessageUtil();
        ListAdapter getListAdapter();
        boolean isAdded();
        boolean isDetached();
        boolean isRemoving();
    }

    private ChatRoomDataInteractInf interactInf;

    /**
     * Passing null leaves interactInfHasSet true, so later events are then judged on a null
     * interface.
     */
    public void setInteractInf(ChatRoomDataInteractInf interactInf) {
        this.interactInf = interactInf;
        if(interactInf != null) {
            interactInfHasSet = true;
        }
    }

    /**
     * True while no interface has ever been set, so early events are never dropped; after that it
     * defers to UiUtils.isFragmentInteractInfAttached.
     */
    private boolean isCurrentSessionAvailable() {
        return !interactInfHasSet || UiUtils.isFragmentInteractInfAttached(interactInf);
    }

    public void registerRoomEventReceiver() {
        //one and only one registration can be hold at the moment.
        if (!hasRegisterRoomEventReceiver) {
            hasRegisterRoomEventReceiver = true;
            ChatEventUtils.registerRoomEventReceiver(context, roomEventReceiver, tid);
        }
    }

    public void unregisterRoomEventReceiver() {
        // The flag is cleared before unregistering, and any exception from unregistering is
        // printed and swallowed, so release goes on.
        hasRegisterRoomEventReceiver = false;
        try {
            ChatEventUtils.unregisterReceiver(context, roomEventReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After release, getMessageLoader and getRoomEventReceiver return null and the receiver's
     * handlers return early; a later prepare that does not return early rebuilds both.
     */
    public void release() {
        try {
            unregisterRoomEventReceiver();
            messageLoader = null;
            roomEventReceiver = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Replays what happened before a callback existed. Example: if the loader already delivered 20
     * wrappers, prepared gets that list with oldestUnread and msgIdToScroll, then
     * onLatestUnreadChange gets the buffered change, which is null if none arrived. While a load
     * is still running only valuePass is sent, and prepared follows later from the loader
     * callback. A buffered failure gives failed(); otherwise nothing is called.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        if (chatDataPreparing) {
            logger.debug("chatDataPreparing == true");
            this.callback.valuePass(oldestUnread, msgIdToScroll);
        } else if (chatMessageWrapperList != null) {
            logger.debug("chatMessageWrapperList != null");
            this.callback.prepared(chatMessageWrapperList, oldestUnread, msgIdToScroll);
            this.callback.onLatestUnreadChange(lastUnreadChangeTemp);
        } else if (loadFailed) {
            this.callback.failed();
        } else {
            logger.debug("chatDataPreparing != true && chatMessageWrapperList == null");
        }
    }

    /**
     * Receives load results; failed, prepared and onLatestUnreadChange come either from the loader
     * path or from the replay in setCallback.
     */
    public interface Callback {
        void failed();

        void prepared(List<ChatMessageWrapper> newData, ChatMessage oldestUnread, String msgIdToScroll);

        void valuePass(ChatMessage oldestUnread, String msgIdToScroll);

        void onLatestUnreadChange(ChatMessageWrapper wrapper);
    }
}
