/*
 * Models one chat message both as an ORMLite row in chat_message and as a Gson-serializable
 * object. Factory methods fill in the type, the room and the matching attachment field. Media
 * types also start at Compressing status with NeedCompression upload state, while the other types
 * leave status and id for the caller to set. Each attachment (image, audio, video, location,
 * sticker, call info) is stored as one JSON column through JsonStringPersister. Two shared Gson
 * instances write either every non-transient field or only the @Expose ones, and compareTo orders
 * messages by timestamp, then utid.
 */
package com.cydador.acc.android.data.chat;

import android.net.Uri;

import com.belvalia.bdd.vcall.service.CallInfo;
import com.cydador.acc.android.data.persister.JsonStringPersister;
import com.cydador.acc.android.service.StanzaWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.UriDeserializer;
import com.ralvovo.ama.util.UriSerializer;

import java.io.Serializable;

import org.jxmpp.util.XmppStringUtils;

@DatabaseTable(tableName = ChatMessage.TABLE)
public class ChatMessage implements Serializable,Comparable<ChatMessage> {
    /**
     * These column names are also used as annotation arguments, so they must stay compile-time
     * constants. Changing a value renames the database column.
     */
    public static final String TABLE = "chat_message";
    public static final String _ID = "_id";
    public static final String MESSAGE = "message";
    public static final String TYPE = "type";
    public static final String ROOM_ID = "room_id";
    public static final String TIMESTAMP = "timestamp";
    public static final String SENDING_TIMESTAMP = "sending_timestamp";
    public static final String LOCAL_IMAGE_URI = "local_image_uri";
    public static final String FROM = "from_user_oid";
    public static final String FROM_JID = "from_jid";
    public static final String TO = "to_user_oid";
    public static final String STATUS = "status";
    public static final String TID = "tid";
    /**
     * Private, but the utid field it names is public, so callers reach the value through that
     * field.
     */
    private static final String UTID = "utid";
    public static final String RECEIPT_STANZA_ID = "receipt_stanza_id";
    public static final String RETRY_COUNT = "retry_count";
    public static final String READ_COUNT = "read_count";
    public static final String MARK_DELETE = "mark_delete";
    public static final String NOTIF_JSON = "notif_json";
    public static final String REPLY_ID = "reply_id";
    public static final String STICKER_ID = "sticker_id";
    public static final String PREVIEW_URL = "preview_url";
    public static final String UPLOAD_STATE = "upload_state";
    public static final String IMAGE = "image";
    public static final String AUDIO_FILE = "audio_file";
    public static final String VIDEO_FILE = "video_file";
    public static final String STANZA = "stanza";
    public static final String GEO_LOCATION = "geo_location";
    public static final String STICKER = "sticker";
    public static final String CALL_INFO = "call_info";

    public static final String INDEX_OF_ID = "chat_message__id_idx";
    /**
     * The same string as the indexName given to the status column below.
     */
    public static final String INDEX_OF_STATUS = "chat_message_status";

    private static final String PROTOCOL = "protocol";
    public static final String SYNC_STATE = "sync_state";

    @DatabaseField(columnName = LOCAL_IMAGE_URI)
    @Deprecated
    public String localImageUri;

    @DatabaseField(columnName = ROOM_ID, indexName = "chat_message_room_id")
    public String roomId;

    @DatabaseField(columnName = TIMESTAMP, indexName = "chat_message_timestamp")
    public long timestamp;

    @DatabaseField(columnName = SENDING_TIMESTAMP)
    public long sendingTimestamp;

    /**
     * A boxed Long, so it can be null. sentByMe(long) and sentByOthers unbox it and throw
     * NullPointerException when it is null.
     */
    @DatabaseField(columnName = FROM, indexName = "chat_message_from_user_oid")
    @Expose
    public Long from;

    @DatabaseField(columnName = FROM_JID)
    @Expose
    public String fromJid;

    @DatabaseField(columnName = TYPE, indexName = "chat_message_type")
    @Expose
    public ChatMessageType type;

    @DatabaseField(columnName = STATUS, indexName = "chat_message_status")
    public DeliverStatus status;

    @DatabaseField(columnName = MESSAGE)
    @Expose
    public String message;

    @DatabaseField(columnName = STANZA)
    public String stanza;

    @DatabaseField(columnName = RECEIPT_STANZA_ID)
    public String receiptStanzaId;

    @DatabaseField(columnName = TO)
    @Expose
    public Long to;

    @DatabaseField(columnName = TID)
    @Expose
    public String tid;

    @DatabaseField(columnName = UTID)
    @Expose
    public String utid;

    /**
     * Primary key and the only input to equals and hashCode. Every factory method except
     * createPreReceivedMessage leaves it null.
     */
    @DatabaseField(columnName = _ID, id = true, uniqueIndex = true, uniqueIndexName = INDEX_OF_ID)
    @Expose
    public String id;

    @DatabaseField(columnName = RETRY_COUNT)
    public int retryCount;

    @DatabaseField(columnName = READ_COUNT)
    public int readCount;

    @DatabaseField(columnName = MARK_DELETE)
    public boolean delete;

    @DatabaseField(columnName = REPLY_ID)
    public String replyId;

    @DatabaseField(columnName = NOTIF_JSON)
    @Expose
    public String notifJson;

    @DatabaseField(columnName = PREVIEW_URL)
    @Expose
    public String previewUrl;

    @Deprecated
    @DatabaseField(columnName = STICKER_ID)
    @Expose
    public String stickerId;

    /**
     * Not a database column, but cmParser still writes it because it is neither transient nor
     * filtered out.
     */
    @Deprecated
    public String messageEx;

    @DatabaseField(columnName = UPLOAD_STATE, indexName = "upload_state")
    public UploadState uploadState;

    /**
     * This attachment field and the ones below are each written into their own text column by
     * JsonStringPersister.
     */
    @DatabaseField(columnName = IMAGE, persisterClass = JsonStringPersister.class)
    @Expose
    public ImageFile image;

    @DatabaseField(columnName = AUDIO_FILE, persisterClass = JsonStringPersister.class)
    @Expose
    public AudioFile audioFile;

    @DatabaseField(columnName = VIDEO_FILE, persisterClass = JsonStringPersister.class)
    @Expose
    public VideoFile videoFile;

    @DatabaseField(columnName = GEO_LOCATION, persisterClass = JsonStringPersister.class)
    @Expose
    public GeoLocation geoLocation;

    @DatabaseField(columnName = STICKER, persisterClass = JsonStringPersister.class)
    @Expose
    public StickerFile sticker;

    @DatabaseField(columnName = CALL_INFO, persisterClass = JsonStringPersister.class)
    @Expose
    public CallInfo callInfo;

    /**
     * Never null in the table. Rows written without a value get the string MUC, which must stay
     * equal to the name of Protocol.MUC for the enum to load.
     */
    @DatabaseField(columnName = PROTOCOL, defaultValue = Protocol.defaultProtocol, canBeNull = false)
    public Protocol protocol;

    @DatabaseField(columnName = SYNC_STATE)
    @Deprecated
    public String syncState;

    /**
     * Transient fields live only in memory. Java serialization and both Gson instances skip them,
     * and they have no column, so they are gone once a message is saved, serialized or reloaded.
     */
    public transient String did;
    public transient boolean sentByMe;
    public transient NotifyData notifyData;
    public transient StanzaWrapper wrapper;
    public transient RoomType roomType;

    /**
     * Exposed to JSON but has no database column, so it is null after a message is loaded from the
     * table.
     */
    @Expose
    public String displayName;

    public static enum Protocol {
        MUC,
        P2P,
        BAP,
        BMP,
        GPC;
        /**
         * An annotation defaultValue needs a String constant, so the default is spelled out here
         * instead of being taken from MUC.name().
         */
        public static final String defaultProtocol = "MUC";
    }

    /**
     * Lists only identifying and routing fields. Attachments and timestamps are left out.
     */
    public String toString() {
        return "ChatMessage{" +
                "id='" + id + '\'' +
                ", message='" + message + '\'' +
                ", type=" + type +
                ", roomId='" + roomId + '\'' +
                ", tid='" + tid + '\'' +
                ", from=" + from +
                ", to=" + to +
                ", status=" + status +
                ", fromJid='" + fromJid + '\'' +
                ", delete=" + delete +
                "', replyId=" + replyId +
                "'}";
    }

    @Override
    public boolean equals(Object o) {
        // This parses as (instanceof && id != null) ? compare : false. Messages match only by a
        // non-null id, and when id is null the result is false for any argument.
        return o instanceof ChatMessage && id != null ? id.equals(((ChatMessage)o).id) : false;
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash when id is null, in line with equals treating null-id
        // messages as distinct.
        return id != null ? id.hashCode() : super.hashCode();
    }

    @Override
    public int compareTo(ChatMessage chatMessage) {
        // Both messages need a utid, or the method throws UnsupportedOperationException.
        // Timestamps decide first and utid strings break ties. For example, timestamps 100 and 200
        // give -1, and with equal timestamps a utid of "a1" sorts before "b0".
        if (utid != null && chatMessage.utid != null) {
            if (timestamp < chatMessage.timestamp) {
                return -1;
            }
            if (timestamp > chatMessage.timestamp) {
                return 1;
            }
            return utid.compareTo(chatMessage.utid);
        } else
            throw new UnsupportedOperationException("UTID not found");
    }
    /**
     * A null lastReadTs gives false. With timestamp 500 and lastReadTs 500 it returns true.
     */
    public boolean earlierOrEqual(Long lastReadTs) {
        return lastReadTs != null && this.timestamp <= lastReadTs;
    }

    /**
     * Comparing the boxed from with a primitive long unboxes it, so values are compared, not
     * references.
     */
    public boolean sentByOthers(long userOid) {
        return from != userOid;
    }

    /**
     * Compares by value for the same reason as sentByOthers. For a non-null from, the two methods
     * always return opposite results.
     */
    public boolean sentByMe(long userOid) { return from == userOid; }

    /**
     * Compares only the local part of fromJid against uid. A fromJid of "u1@host/r" yields "u1".
     */
    public boolean sentByMe(String uid) {
        return getFromUid().equals(uid);
    }

    public String getFromUid(){
        return XmppStringUtils.parseLocalpart(fromJid);
    }

    public static transient Gson cmParser = buildChatMessageGson();

    public static transient Gson cmExcludeParser = buildChatMessageExcludeFieldsWithoutExposeAnnotation();

    private static Gson buildChatMessageGson() {
        GsonBuilder builder = new GsonBuilder();
        // Uri is abstract, so Gson needs these adapters to write it and rebuild it.
        builder.registerTypeAdapter(Uri.class, new UriSerializer());
        builder.registerTypeAdapter(Uri.class, new UriDeserializer());
        return builder.create();
    }

    private static Gson buildChatMessageExcludeFieldsWithoutExposeAnnotation() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Uri.class, new UriSerializer());
        builder.registerTypeAdapter(Uri.class, new UriDeserializer());
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create();
    }

    /**
     * Prefers the sticker attachment. It falls back to the deprecated stickerId column when the
     * message has no StickerFile.
     */
    public String getStickerId() {
        return sticker == null ? stickerId : sticker.stickerId;
    }

    public static ChatMessage createPlainTextMessage(String roomId, String text) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.message = text;
        chatMessage.type = ChatMessageType.PlainText;
        chatMessage.roomId = roomId;

        return chatMessage;
    }

    public static ChatMessage createPhotoMessage(String roomId, Uri uri) {
        ImageFile imageFile = new ImageFile();
        // Keeps only the string form of the Uri. A null uri throws NullPointerException here.
        imageFile.url = uri.toString();
        return createPhotoMessage(roomId, imageFile);
    }

    public static ChatMessage createPhotoMessage(String roomId, ImageFile imageFile) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.type = ChatMessageType.Photo;
        chatMessage.image = imageFile;
        chatMessage.roomId = roomId;
        // Media messages start in Compressing with NeedCompression, matching
        // ChatMessageType.UploadRequired.
        chatMessage.status = DeliverStatus.Compressing;
        chatMessage.uploadState = UploadState.NeedCompression;

        return chatMessage;
    }

    public static ChatMessage createAudioMessage(String roomId, Uri uri, int length) {
        return createAudioMessage(roomId, new AudioFile(uri, length));
    }

    public static ChatMessage createAudioMessage(String roomId, AudioFile audioFile) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.type = ChatMessageType.AudioFile;
        chatMessage.roomId = roomId;
        chatMessage.audioFile = audioFile;
        chatMessage.status = DeliverStatus.Compressing;
        chatMessage.uploadState = UploadState.NeedCompression;
        return chatMessage;
    }

    public static ChatMessage createVideoMessage(String roomId, Uri uri) {
        return createVideoMessage(roomId, new VideoFile(uri));
    }

    public static ChatMessage createVideoMessage(String roomId, VideoFile videoFile) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.type = ChatMessageType.VideoFile;
        chatMessage.roomId = roomId;
        chatMessage.videoFile = videoFile;
        chatMessage.status = DeliverStatus.Compressing;
        chatMessage.uploadState = UploadState.NeedCompression;
        return chatMessage;
    }

    /**
     * Non-media factories leave status, uploadState, id and timestamp unset.
     */
    public static ChatMessage createLocationMessage(String roomId, GeoLocation geoLocation) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.type = ChatMessageType.Location;
        chatMessage.roomId = roomId;
        chatMessage.geoLocation = geoLocation;
        return chatMessage;
    }

    public static ChatMessage createStickerMessage(String roomId, String stickerId) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.type = ChatMessageType.Sticker;
        StickerFile stickerFile = new StickerFile();
        stickerFile.stickerId = stickerId;
        chatMessage.sticker = stickerFile;
        chatMessage.roomId = roomId;
        return chatMessage;
    }

    public static ChatMessage createBuddyCallMessage(String roomId, CallInfo callInfo) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.type = ChatMessageType.BuddyCall;
        chatMessage.roomId = roomId;
        chatMessage.callInfo = callInfo;
        return chatMessage;
    }

    /**
     * create a temp message to show pre-received effect on message header while waiting for notification message type.
     */
    public static ChatMessage createPreReceivedMessage(String roomId, String senderXId) {
        ChatMessage chatMessage = new ChatMessage();
        // Using the sender id as the message id makes equals and hashCode treat this placeholder
        // as the same message as any other built with that id.
        chatMessage.id = senderXId;
        chatMessage.type = ChatMessageType.PreReceived;
        chatMessage.roomId = roomId;

        // Marked Sent and timestamped now. It has no utid, so compareTo throws if this placeholder
        // is compared.
        chatMessage.status = DeliverStatus.Sent;
        chatMessage.timestamp = System.currentTimeMillis();

        return chatMessage;
    }
}
