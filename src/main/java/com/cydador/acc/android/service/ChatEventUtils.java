/*
 * Publishes chat service events as in-process local broadcasts, and gives listeners base receivers
 * that turn those broadcasts back into callback calls. Each notify method builds an Intent whose
 * action is either a per-room action derived from the room id or one shared global action. It
 * stores an event enum under EXTRA_EVENT plus event-specific extras, then hands the Intent to
 * sendBroadcast, which tags it with the messaging category. Chat messages and rooms travel as
 * JSON, written and read by the same ChatMessage.cmParser Gson instance. Listeners register a
 * RoomEventBroadcastReceiver or GlobalEventBroadcastReceiver subclass through the static helpers,
 * whose filters carry the same action and category. afterInject must have run before any notify
 * call, since the broadcast manager is obtained there.
 */
package com.cydador.acc.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.ChatMessageType;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.data.chat.UploadState;
import com.google.gson.Gson;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.CrashlyticsUtil;

import java.util.Locale;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bean managed by AndroidAnnotations: the generated subclass injects the context below and then
 * calls afterInject, so instances should come from that generated code for the broadcast manager
 * to be set.
 */
@EBean
public class ChatEventUtils {

    /**
     * Used only by the two notifyMessageEvent overloads, to log an AssertionError raised while
     * building or sending a broadcast.
     */
    private static final Logger logger = LoggerFactory.getLogger(ChatEventUtils.class);

    @RootContext
    protected Context context;

    /**
     * Null until afterInject runs; every notify method ends in sendBroadcast, which dereferences
     * it.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * The same parser as the receivers' gson fields, so a message serialized here parses back with
     * the same field rules on the receiving side.
     */
    private Gson gson = ChatMessage.cmParser;

    /**
     * Extra keys, each string equal to its constant name. They are private, so only this class and
     * its nested receivers read them. A sender and the matching receiver case must use the same
     * key, or the receiver gets the Bundle default (null, 0, 0.0 or false).
     */
    private static final String EXTRA_USER_OID = "EXTRA_USER_OID";
    private static final String EXTRA_EVENT = "EXTRA_EVENT";
    private static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";
    private static final String EXTRA_READ_COUNT = "EXTRA_READ_COUNT";
    private static final String EXTRA_SERVER_TIME = "EXTRA_SERVER_TIME";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private static final String EXTRA_ROOM_STATE = "EXTRA_ROOM_STATE";
    private static final String EXTRA_SERVICE_STATE = "EXTRA_SERVICE_STATE";
    private static final String EXTRA_NEXT_RETRY_TIMESTAMP = "EXTRA_NEXT_RETRY_TIMESTAMP";
    private static final String EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE";
    private static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";
    private static final String EXTRA_PARAMS = "EXTRA_PARAMS";
    private static final String EXTRA_EXCEPTION = "EXTRA_EXCEPTION";
    private static final String EXTRA_PROGRESS = "EXTRA_PROGRESS";
    private static final String EXTRA_UPLOAD_STATE = "EXTRA_UPLOAD_STATE";
    private static final String EXTRA_IS_PLAY_FAILED = "EXTRA_IS_PLAY_FAILED";
    private static final String EXTRA_STICKER_ID = "EXTRA_STICKER_ID";

    @AfterInject
    protected void afterInject() {
        // LocalBroadcastManager.getInstance returns one process-wide instance, so the static
        // register helpers, whatever context they get, reach the same manager that sends here.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Appends a fixed suffix to the room id: "r42" gives "r42_ROOM_EVENT_INTENT_ACTION". A
     * receiver registered for one room therefore never matches another room's events. A null id
     * becomes "null_ROOM_EVENT_INTENT_ACTION" by string concatenation.
     */
    public static String getRoomEventIntentAction(String chatRoomId) {
        return chatRoomId + "_ROOM_EVENT_INTENT_ACTION";
    }
    /**
     * Action for events not tied to a room; every global notify method and
     * getGlobalEventIntentFilter use it.
     */
    public static final String GLOBAL_CHAT_EVENT_INTENT_ACTION = "GLOBAL_CHAT_EVENT_INTENT_ACTION";

    /**
     * Event kinds sent on a room's action under EXTRA_EVENT; the comment above each constant names
     * its extras. RoomEventBroadcastReceiver.onReceive has a case for every constant.
     */
    public enum RoomEvent {
        //EXTRA_ROOM_STATE
        RoomStateChanged,

        //EXTRA_MESSAGE_ID, EXTRA_SERVER_TIME
        MessageAck,
        //EXTRA_MESSAGE
        NewMessage,
        //EXTRA_MESSAGE
        MessageSending,
        //EXTRA_MESSAGE
        MessageFailed,
        //EXTRA_MESSAGE
        MessageCancel,
        /**
         * Carries no extras beyond the event itself.
         */
        NoActivedNetwork,
        //EXTRA_USER_OID
        MemberLeft,
        /**
         * Sent through notifyMessageEvent with a null message, so EXTRA_MESSAGE holds Gson's text
         * "null"; the receiver never reads it for this event.
         */
        IM_Disabled,
        //EXTRA_MESSAGE
        MessageDelete,
        /**
         * Like IM_Disabled, sent with a null message and handled by a callback without arguments.
         */
        HistoryDelete,
        //EXTRA_SERVER_TIME
        ReadSince,
        //EXTRA_MESSAGE
        PreviewUrl,
        //EXTRA_MESSAGE_ID, EXTRA_READ_COUNT
        RoomMessageRead,
        //EXTRA_MESSAGE, EXTRA_EXCEPTION
        MessageError,
        //EXTRA_MESSAGE
        MessageRecall,
        //EXTRA_MESSAGE
        MessageRecallError,
        //EXTRA_MESSAGE_ID, EXTRA_PROGRESS
        MediaCompressionProgress,
        //EXTRA_MESSAGE_ID, EXTRA_UPLOAD_STATE, EXTRA_PROGRESS
        MediaUploadProgress,
        //EXTRA_MESSAGE_ID, EXTRA_IS_PLAY_FAILED
        VideoPlayFailedStateChanged,
        //EXTRA_MESSAGE
        MessageConferenceStop,
    }

    /**
     * Value of EXTRA_ROOM_STATE for RoomStateChanged; put as a Serializable enum and cast back in
     * the receiver.
     */
    public enum RoomState {
        Ready,
        Kicked,
        LoadingHistory,
        Left,
    }

    /**
     * Event kinds sent on GLOBAL_CHAT_EVENT_INTENT_ACTION, each with a case in
     * GlobalEventBroadcastReceiver.onReceive. Unlike room events, their extras are first gathered
     * in a Bundle and copied onto the Intent with putExtras.
     */
    public static enum GlobalEvent {
        RoomCreate,
        RoomCreateFail,
        RoomDelete,
        MessageAck,
        MessageRead,
        MessageRecall,
        MessageRecallError,
        NewMessage,
        ServiceStopping,
        ServiceInitialized,
        ServiceStopped,
        ScheduledServiceNextRetryTimestamp,
        ServiceStateChanged,
        //EXTRA_MESSAGE, EXTRA_ERROR_CODE, EXTRA_PARAMS
        UploadFailed,
        ConferenceStateChanged
    }

    /**
     * Both enums go through the Serializable overload of putExtra; the receiver casts
     * EXTRA_ROOM_STATE back to RoomState.
     */
    public void notifyRoomStateChanged(String roomId, RoomState state) {
        Intent intent = new Intent(getRoomEventIntentAction(roomId));
        intent.putExtra(EXTRA_EVENT, RoomEvent.RoomStateChanged);
        intent.putExtra(EXTRA_ROOM_STATE, state);
        this.sendBroadcast(intent);
    }

    /**
     * The server timestamp goes in as a long and is read back with getLong, which yields 0 if the
     * extra is absent.
     */
    public void notifyOnMessageAck(String roomId, String messageId, long serverTimestamp) {
        Intent intent = new Intent(getRoomEventIntentAction(roomId));
        intent.putExtra(EXTRA_EVENT, RoomEvent.MessageAck);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(EXTRA_SERVER_TIME, serverTimestamp);
        this.sendBroadcast(intent);
    }

    public void notifyOnHistoryDelete(String roomId) {
        notifyMessageEvent(roomId, RoomEvent.HistoryDelete, null);
    }
    /**
     * Broadcasts only when the message type is in ChatMessageType.VISIBLE_TYPE_SET; for any other
     * type room listeners hear nothing. message must be non-null, since its type is read first.
     */
    public void notifyOnMessageFail(String roomId, ChatMessage message) {
        if (ChatMessageType.VISIBLE_TYPE_SET.contains(message.type)) {
            notifyMessageEvent(roomId, RoomEvent.MessageFailed, message);
        }
    }

    /**
     * Uses the four-argument overload, so the exception rides along as a Serializable extra next
     * to the message JSON.
     */
    public void notifyOnMessageError(String roomId, ChatMessage message, Exception exception) {
        notifyMessageEvent(roomId, RoomEvent.MessageError, message, exception);
    }

    public void notifyOnMessageCancel(String roomId, ChatMessage message) {
        notifyMessageEvent(roomId, RoomEvent.MessageCancel, message);
    }
    /**
     * Same visibility filter as notifyOnMessageFail: a message whose type is outside
     * VISIBLE_TYPE_SET produces no MessageSending event.
     */
    public void notifySendingMessage(String roomId, ChatMessage message) {
        if (ChatMessageType.VISIBLE_TYPE_SET.contains(message.type)) {
            notifyMessageEvent(roomId, RoomEvent.MessageSending, message);
        }
    }

    /**
     * count is stored as an int under EXTRA_READ_COUNT and reaches onMessageRead as readCount.
     */
    public void notifyOnMessageRead(String roomId, String messageId, int count) {
        Intent intent = new Intent(getRoomEventIntentAction(roomId));
        intent.putExtra(EXTRA_EVENT, RoomEvent.RoomMessageRead);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(EXTRA_READ_COUNT, count);
        this.sendBroadcast(intent);
    }

    public void notifyReadSince(String roomId, long serverTimestamp) {
        Intent intent = new Intent(getRoomEventIntentAction(roomId));
        intent.putExtra(EXTRA_EVENT, RoomEvent.ReadSince);
        intent.putExtra(EXTRA_SERVER_TIME, serverTimestamp);
        this.sendBroadcast(intent);
    }

    public void notifyOnNewMessage(String roomId, ChatMessage message) {
        notifyMessageEvent(roomId, RoomEvent.NewMessage, message);
    }

    /**
     * Takes the room from message.roomId, so the message must be non-null and carry its room id;
     * the same holds for the conference-stop and recall variants below.
     */
    public void notifyOnMessagePreviewUrl(ChatMessage message) {
        notifyMessageEvent(message.roomId, RoomEvent.PreviewUrl, message);
    }

    public void notifyOnMessageConferenceStop(ChatMessage message) {
        notifyMessageEvent(message.roomId, RoomEvent.MessageConferenceStop, message);
    }

    public void notifyOnMessageRecall(ChatMessage message) {
        notifyMessageEvent(message.roomId, RoomEvent.MessageRecall, message);
    }

    public void notifyOnMessageRecallError(ChatMessage message) {
        notifyMessageEvent(message.roomId, RoomEvent.MessageRecallError, message);
    }

    public void notifyOnMessageDelete(String roomId, ChatMessage message) {
        notifyMessageEvent(roomId, RoomEvent.MessageDelete, message);
    }

    /**
     * progress is read back with getFloat, which gives 0.0 if the extra is missing.
     */
    public void notifyOnMediaCompressionProgress(String roomId, String messageId, float progress) {
        Intent intent = new Intent(getRoomEventIntentAction(roomId));
        intent.putExtra(EXTRA_EVENT, RoomEvent.MediaCompressionProgress);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(EXTRA_PROGRESS, progress);
        this.sendBroadcast(intent);
    }

    /**
     * The upload state goes in as a Serializable, and the receiver casts it back to UploadState.
     */
    public void notifyOnMediaUploadProgress(String roomId, String messageId, UploadState uploadState, float progress) {
        Intent intent = new Intent(getRoomEventIntentAction(roomId));
        intent.putExtra(EXTRA_EVENT, RoomEvent.MediaUploadProgress);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(EXTRA_UPLOAD_STATE, uploadState);
        intent.putExtra(EXTRA_PROGRESS, progress);
        this.sendBroadcast(intent);
    }

    /**
     * The receiver reads this flag with an explicit false default.
     */
    public void notifyOnVideoPlayFailedStateChanged(String roomId, String messageId, boolean isPlayFailed) {
        Intent intent = new Intent(getRoomEventIntentAction(roomId));
        intent.putExtra(EXTRA_EVENT, RoomEvent.VideoPlayFailedStateChanged);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(EXTRA_IS_PLAY_FAILED, isPlayFailed);
        this.sendBroadcast(intent);
    }

    public void notifyIMDisabled(String roomId) {
        notifyMessageEvent(roomId, RoomEvent.IM_Disabled, null);
    }


    /**
     * Built inline rather than through notifyMessageEvent, so unlike IM_Disabled it carries no
     * EXTRA_MESSAGE at all.
     */
    public void notifyOnNoActivedNetwork(String roomId) {
        Intent intent = new Intent(getRoomEventIntentAction(roomId));
        intent.putExtra(EXTRA_EVENT, RoomEvent.NoActivedNetwork);
        this.sendBroadcast(intent);
    }

    /**
     * Shared path for message events: serializes the message to JSON with gson and sends it on the
     * room action. A null message becomes the text "null"; the receiver parses EXTRA_MESSAGE only
     * for events that deliver a ChatMessage. An AssertionError thrown while building or sending is
     * logged, and the message's toString() is recorded through CrashlyticsUtil instead of being
     * rethrown.
     */
    private void notifyMessageEvent(String roomId, RoomEvent roomEvent, ChatMessage message) {
        try {
            Intent intent = new Intent(getRoomEventIntentAction(roomId));
            intent.putExtra(EXTRA_EVENT, roomEvent);
            intent.putExtra(EXTRA_MESSAGE, gson.toJson(message));
            this.sendBroadcast(intent);
        } catch (AssertionError e) {
            logger.warn("", e);
            CrashlyticsUtil.INSTANCE.log("msg:" + message.toString());
        }
    }

    /**
     * Same steps as the three-argument overload, plus the exception stored under EXTRA_EXCEPTION.
     */
    private void notifyMessageEvent(String roomId, RoomEvent roomEvent, ChatMessage message, Exception exception) {
        try {
            Intent intent = new Intent(getRoomEventIntentAction(roomId));
            intent.putExtra(EXTRA_EVENT, roomEvent);
            intent.putExtra(EXTRA_MESSAGE, gson.toJson(message));
            intent.putExtra(EXTRA_EXCEPTION, exception);
            this.sendBroadcast(intent);
        } catch (AssertionError e) {
            logger.warn("", e);
            CrashlyticsUtil.INSTANCE.log("msg:" + message.toString());
        }
    }

    /**
     * Carries only the event enum, so GlobalEventBroadcastReceiver.onMessageRead is called with no
     * arguments.
     */
    public void notifyGlobalMessageRead() {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.MessageRead);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    public void notifyGlobalMessageRecall() {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.MessageRecall);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    public void notifyGlobalMessageRecallError() {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.MessageRecallError);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    public void notifyGlobalMessageAck() {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.MessageAck);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    /**
     * Includes the message JSON under EXTRA_MESSAGE, but GlobalEventBroadcastReceiver calls
     * onNewMessage with no arguments and does not read it.
     */
    public void notifyGlobalNewMessge(ChatMessage message) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.NewMessage);
        b.putString(EXTRA_MESSAGE, gson.toJson(message));
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    /**
     * Uses the literal key "tid" rather than a constant; the receiver reads the same literal and
     * passes it to onRoomCreateFail.
     */
    public void notifyGlobalRoomCreateFail(String tid) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.RoomCreateFail);
        b.putString("tid", tid);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    /**
     * The room travels as JSON under the literal key "room" and is parsed back into a Room with
     * the same parser.
     */
    public void notifyGlobalRoomCreate(Room room) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.RoomCreate);
        b.putString("room", gson.toJson(room));
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    /**
     * roomId travels under the literal key "room_id", which the receiver reads for onRoomDelete.
     */
    public void notifyGlobalRoomDeleted(String roomId) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.RoomDelete);
        b.putString("room_id", roomId);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    public void notifyGlobalServiceStopped() {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.ServiceStopped);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    public void notifyGlobalServiceStopping() {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.ServiceStopping);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    public void notifyGlobalServiceInitialized() {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.ServiceInitialized);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    /**
     * Sends the class's canonical name, which the receiver resolves with Class.forName. That
     * round-trip holds when the canonical name equals the binary name, as for a top-level class; a
     * nested class's canonical name uses '.' where Class.forName expects '$'.
     */
    public void notifyGlobalServiceStateChanged(Class<? extends ServiceState> stateClass) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.ServiceStateChanged);
        b.putString(EXTRA_SERVICE_STATE, stateClass.getCanonicalName());
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    /**
     * The receiver reads this with a default of -1 when the extra is missing.
     */
    public void notifyGlobalScheduledServiceNextRetryTimestamp(long nextRetryTimestamp) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.ScheduledServiceNextRetryTimestamp);
        b.putLong(EXTRA_NEXT_RETRY_TIMESTAMP, nextRetryTimestamp);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    /**
     * The message goes as JSON like other events; the receiver reads errorCode with getInt (0 if
     * absent) and params with getStringArray.
     */
    public void notifyGlobalUploadFailed(ChatMessage message, int errorCode, String[] params) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.UploadFailed);
        b.putString(EXTRA_MESSAGE, gson.toJson(message));
        b.putInt(EXTRA_ERROR_CODE, errorCode);
        b.putStringArray(EXTRA_PARAMS, params);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    /**
     * Carries only the event enum; onConferenceStateChanged takes no arguments.
     */
    public void notifyGlobalConferenceStateChanged() {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_EVENT, GlobalEvent.ConferenceStateChanged);
        Intent it = new Intent(GLOBAL_CHAT_EVENT_INTENT_ACTION);
        it.putExtras(b);
        this.sendBroadcast(it);
    }

    /**
     * Single exit for every notify method. The category is added because both intent filters
     * declare it, and an intent matches a filter only if every category on the intent is listed
     * there, so this line and the two filter builders must stay in step.
     */
    private void sendBroadcast(Intent intent) {
        intent.addCategory(Intent.CATEGORY_APP_MESSAGING);
        // LocalBroadcastManager delivers only inside this process and queues delivery to the main
        // thread, so onReceive runs later on the main thread, not inside this call.
        this.localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * The filter matches only this room's action plus the messaging category, so the receiver sees
     * one room's events; unregisterReceiver removes it from every filter it was registered with.
     */
    public static void registerRoomEventReceiver(Context context, RoomEventBroadcastReceiver broadcastReceiver, String roomId) {
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, getRoomEventIntentFilter(roomId));
    }

    /**
     * Registers for global events only; room events use per-room actions and never match this
     * filter.
     */
    public static void registerGlobalEventReceiver(Context context, GlobalEventBroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, getGlobalEventIntentFilter());
    }

    /**
     * Falls back to the application instance when context is null, which reaches the same
     * process-wide manager. Any exception is swallowed, so callers can invoke this during teardown
     * without extra checks.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        try {
            LocalBroadcastManager.getInstance(context != null ? context : CoreApplication_.getInstance()).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Matches what every global notify method sends: the global action plus the category
     * sendBroadcast adds.
     */
    private static IntentFilter getGlobalEventIntentFilter() {
        IntentFilter intentFilter = new IntentFilter(ChatEventUtils.GLOBAL_CHAT_EVENT_INTENT_ACTION);
        intentFilter.addCategory(Intent.CATEGORY_APP_MESSAGING);
        return intentFilter;
    }

    /**
     * Same action the notify methods build for this roomId, plus the category sendBroadcast adds.
     */
    private static IntentFilter getRoomEventIntentFilter(String roomId) {
        IntentFilter intentFilter = new IntentFilter(getRoomEventIntentAction(roomId));
        intentFilter.addCategory(Intent.CATEGORY_APP_MESSAGING);
        return intentFilter;
    }

    /**
     * Base receiver for one room's events: every callback defaults to doing nothing, so subclasses
     * override only those they need. onReceive decodes the event enum and the extras listed for it
     * in RoomEvent, then calls the matching callback.
     */
    public static class RoomEventBroadcastReceiver extends BroadcastReceiver {
        private Gson gson = ChatMessage.cmParser;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            RoomEvent roomEvent;
            // getExtras returns null for an intent without extras, and the cast fails on a value
            // that is not a RoomEvent; catching Throwable turns either into a stack trace and a
            // silent return.
            try {
                roomEvent = (RoomEvent)bundle.getSerializable(EXTRA_EVENT);
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }

            // getSerializable returns null when EXTRA_EVENT is absent, and switching on a null
            // enum would throw a NullPointerException.
            if (roomEvent == null) return;
            switch (roomEvent) {
                case MessageAck:
                    this.onMessageAck(bundle.getString(EXTRA_MESSAGE_ID), bundle.getLong(EXTRA_SERVER_TIME));
                    break;
                case MessageFailed:
                    this.onMessageFailed(getMessage(bundle));
                    break;
                case MessageCancel:
                    this.onMessageCancel(getMessage(bundle));
                    break;
                case RoomMessageRead:
                    this.onMessageRead(bundle.getString(EXTRA_MESSAGE_ID), bundle.getInt(EXTRA_READ_COUNT));
                    break;
                case ReadSince:
                    this.onReadSince(bundle.getLong(EXTRA_SERVER_TIME));
                    break;
                case MessageSending:
                    this.onMessageSending(getMessage(bundle));
                    break;
                case NewMessage:
                    this.onNewMessage(getMessage(bundle));
                    break;
                case PreviewUrl:
                    this.onPreviewUrl(getMessage(bundle));
                    break;
                case MessageDelete:
                    this.onMessageDelete(getMessage(bundle));
                    break;
                case NoActivedNetwork:
                    this.onNoActivedNetwork();
                    break;
                case RoomStateChanged:
                    // Null if the extra is absent; the callback receives it unchecked.
                    this.onRoomStateChanged((RoomState)bundle.getSerializable(EXTRA_ROOM_STATE));
                    break;
                case MemberLeft:
                    // getLong yields 0 if EXTRA_USER_OID is absent.
                    this.onMemberLeft(bundle.getLong(EXTRA_USER_OID));
                    break;
                case IM_Disabled:
                    this.onIMDisabled();
                    break;
                case HistoryDelete:
                    this.onHistoryDelete();
                    break;
                case MessageError:
                    // Cast of the exception the sender stored; null when the event came without
                    // one.
                    Exception exception = (Exception) bundle.getSerializable(EXTRA_EXCEPTION);
                    this.onMessageError(getMessage(bundle), exception);
                    break;
                case MessageRecall:
                    this.onMessageRecall(getMessage(bundle));
                    break;
                case MessageRecallError:
                    this.onMessageRecallError(getMessage(bundle));
                    break;
                case MediaCompressionProgress:
                    this.onMediaCompressionProgress(bundle.getString(EXTRA_MESSAGE_ID), bundle.getFloat(EXTRA_PROGRESS));
                    break;
                case MediaUploadProgress:
                    this.onMediaUploadProgress(
                            bundle.getString(EXTRA_MESSAGE_ID),
                            (UploadState) bundle.getSerializable(EXTRA_UPLOAD_STATE),
                            bundle.getFloat(EXTRA_PROGRESS)
                    );
                    break;
                case VideoPlayFailedStateChanged:
                    // The explicit false matches getBoolean's own default when the extra is
                    // absent.
                    this.onVideoPlayFailedStateChanged(bundle.getString(EXTRA_MESSAGE_ID), bundle.getBoolean(EXTRA_IS_PLAY_FAILED, false));
                    break;
                case MessageConferenceStop:
                    this.onMessageConferenceStop(getMessage(bundle));
                    break;


            }
        }

        /**
         * Parses EXTRA_MESSAGE with the sender's parser. A missing extra gives a null string, and
         * Gson.fromJson returns null for it, as for the text "null", so callbacks may receive a
         * null message.
         */
        private ChatMessage getMessage(Bundle bundle) {
            String msgStr = bundle.getString(EXTRA_MESSAGE);
            return gson.fromJson(msgStr, ChatMessage.class);
        }

        protected void onHistoryDelete() {}

        protected void onIMDisabled() {}

        protected void onMediaCompressionProgress(String messageId, float progress) {}

        protected void onMediaUploadProgress(String messageId, UploadState uploadState, float progress) {}

        public void onMemberLeft(long userOid) {}

        protected void onMessageAck(String messageId, long serverTime) {}

        protected void onMessageCancel(ChatMessage message) {}

        protected void onMessageConferenceStop(ChatMessage message) {}

        protected void onMessageDelete(ChatMessage message) {}

        protected void onMessageError(ChatMessage message, Exception exception) {}

        protected void onMessageFailed(ChatMessage message) {}

        protected void onMessageRead(String messageId, int readCount) {}

        protected void onMessageRecall(ChatMessage message) {}

        protected void onMessageRecallError(ChatMessage message) {}

        protected void onMessageSending(ChatMessage message) {}

        protected void onNewMessage(ChatMessage message) {}

        protected void onNoActivedNetwork() {}

        protected void onPreviewUrl(ChatMessage message) {}

        protected void onReadSince(long serverTime) {}

        protected void onReconnected() {}

        protected void onRoomStateChanged(RoomState newState) {}

        protected void onVideoPlayFailedStateChanged(String messageId, boolean isPlayFailed) {}

    }

    /**
     * Base receiver for events not tied to a room; each callback is a no-op until overridden, and
     * onReceive decodes the GlobalEvent and its bundle keys before calling one of them.
     */
    public static class GlobalEventBroadcastReceiver extends BroadcastReceiver{

        private Gson gson = ChatMessage.cmParser;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Same guard as the room receiver: a missing bundle or a value that is not a
            // GlobalEvent ends handling after printing the stack trace.
            GlobalEvent event = null;
            try{
                event = (GlobalEvent) bundle.getSerializable(EXTRA_EVENT);
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
            // Without this check, switching on a null enum would throw.
            if (event == null) return;
            switch (event) {
                case RoomCreate:
                    // Room JSON is parsed with the shared parser; a missing "room" extra yields a
                    // null room.
                    this.onRoomCreate(gson.fromJson(bundle.getString("room"), Room.class));
                    break;
                case RoomCreateFail:
                    this.onRoomCreateFail(bundle.getString("tid"));
                    break;
                case RoomDelete:
                    this.onRoomDelete(bundle.getString("room_id"));
                    break;
                case MessageRead:
                    this.onMessageRead();
                    break;
                case MessageRecallError:
                    this.onMessageRecallError();
                    break;
                case NewMessage:
                    this.onNewMessage();
                    break;
                case MessageAck:
                    this.onMessageAck();
                    break;
                case ServiceInitialized:
                    this.onServiceInitialized();
                    break;
                case ServiceStopped:
                    this.onServiceStopped();
                    break;
                case ServiceStopping:
                    this.onServiceStopping();
                    break;
                case ScheduledServiceNextRetryTimestamp:
                    // The -1 default is passed on when the timestamp extra is absent, instead of
                    // getLong's usual 0.
                    long nextRetryTimestamp = bundle.getLong(EXTRA_NEXT_RETRY_TIMESTAMP, -1L);
                    this.onScheduledServiceNextRetryTimestamp(nextRetryTimestamp);
                    break;
                case ServiceStateChanged:
                    String stateClassStr = bundle.getString(EXTRA_SERVICE_STATE);
                    try {
                        // Resolves the name sent by notifyGlobalServiceStateChanged; a name that
                        // matches no loadable class ends in the ClassNotFoundException branch,
                        // which logs and drops the event.
                        Class<?> stateClass = Class.forName(stateClassStr);
                        // Only classes assignable to ServiceState reach the callback, which is
                        // what makes the unchecked cast hold; anything else is logged with its
                        // name and dropped.
                        if (stateClass != null && ServiceState.class.isAssignableFrom(stateClass)) {
                            this.onServiceStateChanged((Class<? extends ServiceState>) stateClass);
                        }
                        else {
                            Log.e(ChatEventUtils.class.getSimpleName(), String.format(Locale.getDefault(), "ServiceStateChanged: param class [%s] is not instance of ServiceState.class", stateClassStr));
                        }
                    } catch (ClassNotFoundException e) {
                        Log.e(ChatEventUtils.class.getSimpleName(), String.format(Locale.getDefault(), "ServiceStateChanged: parse param class [%s] produce ClassNotFoundException", stateClassStr));
                        e.printStackTrace();
                    }
                    break;
                case MessageRecall:
                    this.onMessageRecall();
                    break;
                case UploadFailed:
                    // Rebuilds the upload-failure payload: message JSON parsed back into a
                    // ChatMessage, error code via getInt (0 if absent) and params via
                    // getStringArray (null if absent).
                    String messageString = bundle.getString(EXTRA_MESSAGE);
                    ChatMessage message = gson.fromJson(messageString, ChatMessage.class);
                    int errorCode = bundle.getInt(EXTRA_ERROR_CODE);
                    String [] params = bundle.getStringArray(EXTRA_PARAMS);
                    this.onUploadFailed(message, errorCode, params);
                    break;
                case ConferenceStateChanged:
                    this.onConferenceStateChanged();
                    break;
            }

        }

        public void onConferenceStateChanged() {
        }

        public void onMessageRead() {
        }

        public void onNewMessage(){
        }

        public void onRoomCreate(Room room){
        }

        /**
         * Receives the value sent under the literal "tid" key by notifyGlobalRoomCreateFail.
         */
        public void onRoomCreateFail(String localId) {
        }

        public void onRoomDelete(String roomId){
        }

        public void onMessageRecallError () {}
        public void onMessageRecall () {}
        public void onMessageAck () {}
        public void onServiceStopping() {}
        public void onServiceInitialized() {}
        public void onServiceStopped() {}
        /**
         * Receives a class, not an instance; only classes that passed the ServiceState check in
         * onReceive arrive here.
         */
        public void onServiceStateChanged(Class<? extends ServiceState> newState) {}
        public void onScheduledServiceNextRetryTimestamp(long nextRetryTimestamp) {}

        /**
         * message is parsed from JSON and may be null if the extra was missing; param is the array
         * sent as params.
         */
        public void onUploadFailed(ChatMessage message, int errorCode, String[] param) {}
    }

}
