/*
 * Wraps one incoming Smack stanza and classifies it once, in the constructor. parseExtensions
 * reads the known extensions into fields and picks an ExtStanzaType and a BatchGroup. For Message
 * stanzas, parseMessageStanza then parses the JSON body or the conference extension. parseProtocol
 * and parseRoomId derive the routing from the from/to JIDs, and echo stanzas are regrouped last.
 * Callers sort wrappers with compareTo and group them with inSameBatchGroup, then call
 * parseChatMessage with the matching ChatRoom to build a validated ChatMessage from the state
 * gathered during construction.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.belvalia.bdd.android.service.xmppext.DomainExtension;
import com.cydador.acc.android.data.ACCPushData;
import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.ChatMessageType;
import com.cydador.acc.android.data.chat.DeliverStatus;
import com.cydador.acc.android.data.chat.RoomType;
import com.cydador.acc.android.notification.DeviceEvent;
import com.cydador.acc.android.service.iqext.MucHistoryQueryResult;
import com.cydador.acc.android.service.xmppext.PreviewUrlExtension;
import com.cydador.acc.android.service.xmppext.ReadReceiptExtension;
import com.cydador.acc.android.service.xmppext.ReadSinceExtension;
import com.cydador.acc.android.service.xmppext.RecallExtension;
import com.cydador.acc.android.service.xmppext.RemoveExtension;
import com.cydador.acc.android.service.xmppext.ReplyExtension;
import com.cydador.acc.android.service.xmppext.SupplementExtension;
import com.cydador.acc.android.service.xmppext.UTIDExtension;
import com.cydador.bdd.android.service.AssertReportService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;
import org.jivesoftware.smackx.jingle.packet.ConferenceStatus;
import org.jxmpp.util.XmppStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class should be the only class being used in ACC project for incoming xmpp packet for message & ext-message.
 * 
 * You can consider it as the one stop service that wrap stanza to allow easy parsing.
 */
public class StanzaWrapper implements Comparable<StanzaWrapper> {

    private static final Logger logger = LoggerFactory.getLogger(StanzaWrapper.class);

    /**
     * The first eleven values must match the "type" string in the JSON body exactly, because
     * parseMessageBody uses valueOf on it. Conference is only set from the conference extension,
     * and NoBody stays when nothing matches.
     */
    public static enum BodyType {
        PlainText,
        Photo,
        ChatRoom,
        Event,
        GroupEvent,
        NoBody,
        Notification,
        Location,
        AudioFile,
        VideoFile,
        Sticker,
        BuddyCall, Conference
    }

    /**
     * Set by parseExtensions. When a stanza carries several recognized extensions, the check that
     * runs later overwrites the earlier value.
     */
    public static enum ExtStanzaType {
        ReadReceipt,
        ReadSince,
        NotExtStanza,
        Remove,
        Supplement,
        Recall,
        Jingle,
        Conference, Composing
    }

    /**
     * Set while parsing and used by inSameBatchGroup to decide which stanzas are processed
     * together. It can stay null when no branch assigns it, for example on a non-message stanza
     * with none of the recognized extensions.
     */
    public static enum BatchGroup {
        ReadReceipt,
        ReadSince,
        Echo,
        Event,
        Invalid,
        ReadReceiptError,
        NormalMessageError,
        Notification,
        NormalMessage,
        PreviewUrl,
        Remove,
        Recall,
        RecallError,
        ConferenceStart,
        ConferenceStop,
        ConferenceOpen,
        Composing,
        Useless
    }

    private final static JsonParser jsonParser = new JsonParser();
    /**
     * Used for both NotifyData and ChatMessage parsing, in parseNotifyData and doParseChatMessage.
     */
    private final static JsonUtil<NotifyData> jsonUtil = new JsonUtil<>();
    private final static JsonUtil<ChatMessage> cmJsonUtil = new JsonUtil<>();

    /**
     * Drives the error/Echo regrouping in the constructor and puts echoes first in compareTo.
     */
    private boolean isEcho;
    /**
     * parseChatMessage throws for NoBody, so a wrapper only yields a ChatMessage once a body or
     * conference extension has set this.
     */
    private BodyType bodyType = BodyType.NoBody;
    private ExtStanzaType extStanzaType = ExtStanzaType.NotExtStanza;

    /**
     * Mainly this is to reject offline message event. For example, if receiver is busy and switched off the phone, later when the receiver back online, server may send offline 'new-contectmsg' otherwise that
     * should have been ignored.
     */
    private long firstLoginTime;

    private Stanza stanza;
    private JsonObject bodyJson;
    private NotifyData notifyData;
    /**
     * Value of the UTID extension, copied onto every ChatMessage built here; null when the
     * extension is absent.
     */
    private String utid;
    private String roomId;
    /**
     * Server time parsed from the UTID, or -1 without one. A -1 fails the timestamp check in
     * checkMessageDataOrThrowException, and isBeforeLogin treats it as before login.
     */
    private long serverTime;
    /**
     * Boxed so compareTo can use Long.compareTo; the constructor always sets it from the primitive
     * argument.
     */
    private Long seq;
    /**
     * Comes from the body's "tid" field, from the localpart of a groupchat sender on extension
     * stanzas, or from fixRoomId. It stays null if none of these apply.
     */
    private String tid;
    private ChatMessageType cmType;
    /**
     * The group this stanza is batched under; see the notes on BatchGroup for how it is assigned.
     */
    private BatchGroup batchProcessGroup;
    /**
     * Only assigned in parseMessageStanza, so it is null for non-Message stanzas.
     */
    private Message.Type messageStanzaType;
    private ChatMessage.Protocol protocol;
    private boolean isMute;
    private ReadReceiptExtension receiptExt;
    private RemoveExtension removeExt;
    private DomainExtension domainExt;
    private SupplementExtension supplementExt;
    private PreviewUrlExtension previewUrlExt;
    private RecallExtension recallExt;
    private ConferenceExtension conferenceExt;
    private ReplyExtension replyExtension;
    /**
     * Computed by StanzaUtil.isOnlineMessage from the raw stanza and exposed through
     * isOnlineMessage.
     */
    private boolean onlineMessage;
    /**
     * Caches stanza.toString(), since the same text is used for logging and for the report
     * attachment.
     */
    private String toStringCache;

    /**
     * The local user's uid, compared with sender uids to set sentByMe and to pick the other party
     * in GPC room ids.
     */
    private String userUid;
    private long userOid;
    /**
     * Only set by parseEvent, when an event is rejected for predating login.
     */
    private String error;

    /**
     * Every failure during parsing, including IllegalArgumentException for an empty body, bad JSON
     * or an unknown type, is rethrown as BadStanzaException.
     */
    public StanzaWrapper(Stanza stanza, long seq, boolean isEchoMessage, long firstLoginTime, String userUid, long userOid) throws BadStanzaException {
        super();

        try {
            this.firstLoginTime = firstLoginTime;
            this.seq = seq;
            this.stanza = stanza;
            this.isEcho = isEchoMessage;
            this.userUid = userUid;
            this.userOid = userOid;

            // Extensions must be read first, because parseMessageStanza relies on the unknown flag
            // and on extStanzaType.
            boolean unknown = parseExtensions();
            if (isMessageStanza()) {
                parseMessageStanza(unknown);
            }
            // Protocol comes after message parsing because it needs messageStanzaType. Room id
            // comes after protocol because it switches on it and also needs tid.
            this.protocol = parseProtocol();
            this.roomId = parseRoomId();
            // some grouping tweaking for e-c-h-o messages
            if (isEchoMessage) {
                // For echoed stanzas, an error type reports which kind of send failed. Any other
                // echo is collapsed into Echo, except recalls, which keep their group so they are
                // still applied.
                switch (messageStanzaType) {
                    case error:
                        if (extStanzaType == ExtStanzaType.ReadReceipt) {
                            batchProcessGroup = BatchGroup.ReadReceiptError;
                        } else if (extStanzaType == ExtStanzaType.Recall) {
                            batchProcessGroup = BatchGroup.RecallError;
                        } else {
                            batchProcessGroup = BatchGroup.NormalMessageError;
                        }
                        break;
                    default:
                        // ignore all e-c-h-o message, reply stanza etc.
                        if(batchProcessGroup!=BatchGroup.Recall)
                            batchProcessGroup = BatchGroup.Echo;
                }
            }
        } catch (Throwable e) {
            throw new BadStanzaException(e);
        }
    }

    private ChatMessage.Protocol parseProtocol() {
        if (getMessageStanzaType() == Message.Type.groupchat) {
            return ChatMessage.Protocol.MUC;
        } else {
            String fromDomain = XmppStringUtils.parseBareJid(getStanzaFrom());
            if (!fromDomain.contains("conference")) {
                return ChatMessage.Protocol.P2P;
            } else {
                String fromResource = XmppStringUtils.parseResource(getStanzaFrom());
                if (StringUtil.isEmpty(fromResource)) {
                    return ChatMessage.Protocol.BAP;
                } else {
                    String toDomain = XmppStringUtils.parseBareJid(getStanzaTo());
                    return toDomain.contains("conference") ? ChatMessage.Protocol.GPC : ChatMessage.Protocol.BMP;
                }

            }
        }
    }

    private String parseRoomId() {
        switch (getProtocolType()) {
            case MUC:
            case BAP:
            case P2P:
                return getTid();
            case BMP:
                String fromUid = XmppStringUtils.parseLocalpart(XmppStringUtils.parseResource(getStanzaFrom()));
                return getTid() + '-' + fromUid;
            case GPC:
                String from = XmppStringUtils.parseLocalpart(XmppStringUtils.parseResource(getStanzaFrom()));
                String to = XmppStringUtils.parseLocalpart(XmppStringUtils.parseResource(getStanzaTo()));
                final String myUid = userUid;
                return getTid() + '-' + (to.equals(myUid) ? from : to);
            default:
                throw new UnsupportedOperationException("no such case");
        }
    }

    /**
     * Returns true only when none of the receipt, remove, conference, supplement, recall, jingle
     * or composing extensions is present. That true value makes the stanza be treated as a plain
     * JSON-body message. Mute, domain and reply are read without affecting the result. The later
     * checks overwrite batchProcessGroup and extStanzaType, so their order decides precedence;
     * composing, checked last, wins over all the others.
     */
    private boolean parseExtensions() {

        boolean unknownStanza = true;

        // Batch processing algorithm:
        // 1) handle echo stanza (ignore or report error)
        // 2) handle read receipt (we want read receipt processed even before the corresponding normal message stanza parsed)
        // 3) handle normal message stanza
        // 4) handle other type of message (like remove stanza) if any that might depends on normal message stanza
        // 5) other stuff (ignore, remove stanza, unknown etc)

        onlineMessage = StanzaUtil.isOnlineMessage(stanza);

        // We will process UTID even if it is e-c-h-o since it contains server time  that server generated.
        UTIDExtension utidExt = UtidUtils.getUTIDExtension(stanza);
        // The UTID is read even for echoes, so an echoed send still gives the client the
        // server-assigned id and time.
        if (utidExt != null) {
            utid = utidExt.getValue();
            serverTime = UtidUtils.parseServerTime(utidExt);
        } else {
            utid = null;
            serverTime = -1;
        }

        // TODO: move these stuff out from parseExtensions!!!
        // ReadReceipt is treated differently and will be processed first
        {
            ReadReceiptExtension extension = (ReadReceiptExtension) stanza.getExtension("receipt", "urn:bdd:receipt");
            if (extension != null) {
                unknownStanza = false;
                receiptExt = extension;

                // A ReadSinceExtension is looked up under the same element and namespace as a
                // plain receipt and is told apart only by instanceof.
                if (extension instanceof ReadSinceExtension) {
                    batchProcessGroup = BatchGroup.ReadSince;
                    extStanzaType = ExtStanzaType.ReadSince;
                } else {
                    batchProcessGroup = BatchGroup.ReadReceipt;
                    extStanzaType = ExtStanzaType.ReadReceipt;
                }
            }
        }

        // domain extension
        domainExt = (DomainExtension) stanza.getExtension("domain", "urn:bdd:domain");

        // remove
        removeExt = (RemoveExtension) stanza.getExtension("remove", "urn:bdd:remove");
        if (removeExt != null) {
            unknownStanza = false;
            batchProcessGroup = BatchGroup.Remove;
            extStanzaType = ExtStanzaType.Remove;
        }

        {
            // Only START and OPEN map to their own groups; any other status here is Invalid. A
            // STOP arrives wrapped in a supplement instead.
            conferenceExt = (ConferenceExtension) stanza.getExtension("conference", "urn:bdd:conference");
            if (conferenceExt != null) {
                unknownStanza = false;
                if (conferenceExt.getStatus() == ConferenceStatus.START) {
                    batchProcessGroup = BatchGroup.ConferenceStart;
                } else if (conferenceExt.getStatus() == ConferenceStatus.OPEN) {
                    batchProcessGroup = BatchGroup.ConferenceOpen;
                } else {
                    batchProcessGroup = BatchGroup.Invalid;
                }
                extStanzaType = ExtStanzaType.Conference;
            }
        }

        // supplement extension (preview url, conference stop etc)
        {
            supplementExt = (SupplementExtension) stanza.getExtension("supplement", "urn:bdd:supplement");
            if (supplementExt != null) {
                unknownStanza = false;
                extStanzaType = ExtStanzaType.Supplement;
                // Each supplement element overwrites the batch group, so with several elements the
                // last recognized one decides. extStanzaType becomes Conference only for a wrapped
                // STOP.
                for (ExtensionElement ele : supplementExt.getSupplements()) {
                    if (ele instanceof PreviewUrlExtension) {
                        previewUrlExt = (PreviewUrlExtension) ele;
                        batchProcessGroup = BatchGroup.PreviewUrl;
                    } else if (ele instanceof ConferenceExtension) {
                        if (((ConferenceExtension) ele).getStatus() == ConferenceStatus.STOP) {
                            extStanzaType = ExtStanzaType.Conference;
                            batchProcessGroup = BatchGroup.ConferenceStop;
                        } else {
                            batchProcessGroup = BatchGroup.Useless;
                        }
                    } else {
                        // toXML() can itself throw, so the fallback logs the exception rather than
                        // the element text.
                        try {
                            batchProcessGroup = BatchGroup.Invalid;
                            logger.error("Unhandled supplement: " + ele.toXML());
                        } catch (Exception e) {
                            logger.error("Unhandled supplement:", e);
                        }
                    }
                }
            }
        }

        // recall
        {
            recallExt = (RecallExtension) stanza.getExtension("recall", "urn:bdd:recall");
            if (recallExt != null) {
                unknownStanza = false;
                batchProcessGroup = BatchGroup.Recall;
                extStanzaType = ExtStanzaType.Recall;
            }
        }

        // jingle stanzas are ignored here
        if (stanza.hasExtension("jingle", "urn:xmpp:jingle")) {
            unknownStanza = false;
            batchProcessGroup = BatchGroup.Invalid;
            extStanzaType = ExtStanzaType.Jingle;
        }

        // mute
        if (stanza.hasExtension("mute", "urn:bdd:mute")) {
            isMute = true;
        }
        // composing
        if (stanza.hasExtension("composing", "http://jabber.org/protocol/chatstates")) {
            batchProcessGroup = BatchGroup.Composing;
            extStanzaType = ExtStanzaType.Composing;
            unknownStanza = false;
        }

        // The reply extension is kept for fixState, which copies its id into replyId.
        replyExtension = (ReplyExtension) stanza.getExtension("reply", "urn:bdd:reply");

        return unknownStanza;
    }

    /**
     * Unknown stanzas must carry a JSON body. Recognized extension stanzas only get a tid for
     * groupchat, plus body fields when they are conference stanzas.
     */
    private void parseMessageStanza(boolean unknownStanza) {
        Message stanza = (Message) this.stanza;
        this.messageStanzaType = stanza.getType();

        // The exception thrown here reaches the constructor's catch and is rethrown as
        // BadStanzaException, so bodyless unknown stanzas are rejected outright.
        if (unknownStanza) {
            // normal message
            if (StringUtil.isEmpty(stanza.getBody()))
                // unknown stanza type with no body in message? we ignore it anyway
                throw new IllegalArgumentException("message body not found");
            parseMessageBody(stanza.getBody());
        } else {
            if (getMessageStanzaType() == Message.Type.groupchat) {
                // MUC is always group chat
                this.tid = XmppStringUtils.parseLocalpart(this.stanza.getFrom());
            }
            // parseExtMessageBody only acts on a top-level conference extension; a STOP that came
            // wrapped in a supplement leaves bodyType as NoBody.
            if (extStanzaType == ExtStanzaType.Conference) {
                parseExtMessageBody();
            }
        }
    }

    /**
     * Replaces tid with the chat room's tid and recomputes roomId from it, so that protocols which
     * derive their id from tid pick up the room's value.
     */
    String fixRoomId(ChatRoom chatRoom) {
        this.tid = chatRoom.getTid();
        this.roomId = parseRoomId();
        return getRoomId();
    }

    /**
     * The body must be a JSON object with a "type" that names a BodyType. A missing or unknown
     * type throws, and a missing "tid" leaves tid unchanged. The switch sets the batch group and
     * the ChatMessage type.
     */
    private void parseMessageBody(String body) {
        bodyJson = jsonParser.parse(body).getAsJsonObject();
        if (bodyJson.has("tid")) {
            this.tid = bodyJson.get("tid").getAsString();
        }
        bodyType = BodyType.valueOf(bodyJson.get("type").getAsString());

        switch (bodyType) {
            case PlainText:
                batchProcessGroup = BatchGroup.NormalMessage;
                cmType = ChatMessageType.PlainText;
                break;
            case Photo:
                batchProcessGroup = BatchGroup.NormalMessage;
                cmType = ChatMessageType.Photo;
                break;
            case AudioFile:
                batchProcessGroup = BatchGroup.NormalMessage;
                cmType = ChatMessageType.AudioFile;
                break;
            case VideoFile:
                batchProcessGroup = BatchGroup.NormalMessage;
                cmType = ChatMessageType.VideoFile;
                break;
            case ChatRoom:
                batchProcessGroup = BatchGroup.NormalMessage;
                // notifyData is needed before the branch below to decide between the two
                // notification types.
                parseNotifyData();
                // TODO: there are more events that is treated as ChatRoom but not notify acc only notification (e.g. SwitchRoom)
                // currently we relay on the following check to tell whether is acc group
                if (ACCPushData.isGroupNotification(notifyData.getEventId())
                    || "acc".equalsIgnoreCase((notifyData.getAppCode()))) {
                    cmType = ChatMessageType.NotifChatRoom;
                } else {
                    // There are cases like add contact, which bodyJson comes in as chat_room type
                    // but in fact it is non acc group notification
                    cmType = ChatMessageType.NotifServiceChatRoom;
                }
                break;
            case Notification:
                // Notification bodies get a group and notify data but no cmType, and
                // parseChatMessage rejects them.
                batchProcessGroup = BatchGroup.Notification;
                parseNotifyData();
                break;
            case Sticker:
                batchProcessGroup = BatchGroup.NormalMessage;
                cmType = ChatMessageType.Sticker;
                break;
            case Location:
                batchProcessGroup = BatchGroup.NormalMessage;
                cmType = ChatMessageType.Location;
                break;
            // Both event kinds share parseEvent, which may downgrade them to Invalid.
            case GroupEvent:
            case Event:
                parseEvent();
                break;
            case BuddyCall:
                batchProcessGroup = BatchGroup.NormalMessage;
                cmType = ChatMessageType.BuddyCall;
                break;
            default:
                break;
        }
    }

    /**
     * START and STOP fill in the body type, group and message type. Other statuses, such as OPEN,
     * leave bodyType as NoBody, so parseChatMessage later rejects them.
     */
    private void parseExtMessageBody() {
        switch (extStanzaType) {
            case Conference:
                if (conferenceExt != null) {
                    if (conferenceExt.getStatus() == ConferenceStatus.START) {
                        bodyType = BodyType.Conference;
                        batchProcessGroup = BatchGroup.ConferenceStart;
                        cmType = ChatMessageType.ConferenceStart;
                    } else if (conferenceExt.getStatus() == ConferenceStatus.STOP) {
                        bodyType = BodyType.Conference;
                        batchProcessGroup = BatchGroup.ConferenceStop;
                        cmType = ChatMessageType.ConferenceStopEvent;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the body type set during construction. Notification, Event, GroupEvent and
     * NoBody bodies throw UnsupportedOperationException, so callers must only pass stanzas whose
     * group yields a chat message.
     */
    public ChatMessage parseChatMessage(ChatRoom chatRoom) throws IllegalArgumentException {
        switch (bodyType) {
            case ChatRoom:
                return fixState(doParseChatRoomNotification(chatRoom));
            case Photo:
            case PlainText:
            case AudioFile:
            case VideoFile:
            case Sticker:
            case Location:
            case BuddyCall:
                return fixState(doParseChatMessage(chatRoom));
            case Conference:
                return fixState(doParseExtensionMessage(chatRoom));
            default:
                throw new UnsupportedOperationException("unsupported body type:" + bodyType);
        }
    }

    /**
     * Applied after every builder. It attaches the utid, a back-reference to this wrapper and a
     * zero read count, sets the status to Sent, and copies the reply id when a reply extension was
     * present.
     */
    private ChatMessage fixState(ChatMessage cm) {
        cm.utid = this.utid;
        cm.wrapper = this;
        cm.readCount = 0;

        if (cm.getFromUid().equals(this.userUid)) {
            cm.status = DeliverStatus.Sent;
        } else {
            cm.status = DeliverStatus.Sent;
        }

        if (this.replyExtension != null)
            cm.replyId = replyExtension.getId();

        return cm;
    }

    /**
     * Maps the stored body JSON straight onto ChatMessage, then overrides the routing fields with
     * values derived from the stanza and room. For BAP the recipient is the current user's oid.
     */
    private ChatMessage doParseChatMessage(ChatRoom chatRoom) throws IllegalArgumentException {
        final ChatMessage cm = jsonUtil.parseJson(bodyJson, ChatMessage.class);
        cm.status = null; // don't care
        cm.timestamp = serverTime;
        cm.utid = this.utid;
        cm.roomId = roomId;
        cm.roomType = chatRoom.getRoomType();
        cm.did = chatRoom.getDomainId();
        cm.sentByMe = userUid.equals(cm.getFromUid());
        cm.protocol = protocol;
        if (protocol == ChatMessage.Protocol.BAP) {
            cm.to = userOid;
        }
        checkMessageDataOrThrowException(cm);
        return cm;
    }

    /**
     * parseNotifyData returns early if the data was already parsed during construction. If neither
     * the notify data nor SkyMessagingManager provides a sender JID, fromJid stays empty after
     * logging, and the validation below then throws.
     */
    public ChatMessage doParseChatRoomNotification(ChatRoom chatRoom) throws IllegalArgumentException {
        parseNotifyData();
        ChatMessage cm = new ChatMessage();
        cm.id = notifyData.getSeqNo();

        cm.tid = notifyData.getTid();
        // The sender oid is read through intValue() before being widened back to long.
        cm.from = (long) notifyData.getSenderUserOid().intValue();

        if (notifyData.getSender() != null && StringUtil.isNonEmpty(notifyData.getSender().getSenderUserJid())) {
            cm.fromJid = notifyData.getSender().getSenderUserJid();
        } else {
            SkyMessagingManager manager = SkyMessagingManager.getInstance();

            if (manager != null && StringUtil.isNonEmpty(manager.getSystemJid())) {
                cm.fromJid = manager.getSystemJid();
            } else {
                logger.error("fromJid is null and get SystemJid failed, SkyMessageInstance exist: " + (manager != null) + ", ImSystemData: " +
                    ((manager != null && manager.getImSystemData() != null) ? manager.getImSystemData().toString() : null) +
                    ", stanza: " + stanza.toString());
            }
        }

        cm.timestamp = serverTime;
        cm.notifJson = getNotifyData().toJson();
        cm.type = cmType;
        cm.utid = this.utid;
        // Only BuddyP2P rooms carry a recipient oid; other room types leave to as null.
        cm.to = chatRoom.getRoomType() == RoomType.BuddyP2P ? ((P2PChatRoom) chatRoom).getToUserOid() : null;
        cm.roomId = roomId;
        cm.roomType = chatRoom.getRoomType();
        cm.did = chatRoom.getDomainId();
        cm.sentByMe = userUid.equals(cm.getFromUid());
        cm.protocol = protocol;

        checkMessageDataOrThrowException(cm);

        return cm;

    }

    /**
     * Builds a message for conference stanzas only, using the stanza id as message id and the
     * room's tid when none was parsed. The sender comes from the conference custom info; without
     * that info, from and fromJid stay unset and validation fails.
     */
    private ChatMessage doParseExtensionMessage(ChatRoom chatRoom) {
        if (this.extStanzaType == ExtStanzaType.Conference) {
            ChatMessage cm = new ChatMessage();

            cm.id = stanza.getStanzaId();
            cm.tid = StringUtil.isNonEmpty(this.tid) ? this.tid : chatRoom.getTid();

            if (conferenceExt.getCustom() != null && conferenceExt.getCustom().getConferenceInfo() != null) {
                cm.from = conferenceExt.getCustom().getConferenceInfo().getUserOid();
                String uid = conferenceExt.getCustom().getConferenceInfo().getUid();
                cm.fromJid = chatRoom.getUserJid(uid);
                cm.sentByMe = userUid.equals(uid);
            }

            cm.timestamp = serverTime;
            cm.type = cmType;
            cm.utid = this.utid;
            cm.to = chatRoom.getRoomType() == RoomType.BuddyP2P ? ((P2PChatRoom) chatRoom).getToUserOid() : null;
            cm.roomId = roomId;
            cm.roomType = chatRoom.getRoomType();
            cm.did = chatRoom.getDomainId();
            cm.protocol = protocol;
            checkMessageDataOrThrowException(cm);

            return cm;
        } else
            throw new IllegalArgumentException("ExtStanzaType not handled: " + extStanzaType);
    }

    /**
     * Error stanzas skip every check. Otherwise it requires id, fromJid, tid, a non-zero from and
     * a positive timestamp, so a stanza without a UTID (serverTime -1) is rejected. BMP is
     * refused. Audio, photo and location messages also need their payload. Any throwable raised
     * inside is rethrown as IllegalArgumentException with the original as cause.
     */
    void checkMessageDataOrThrowException(ChatMessage cm) throws IllegalArgumentException {
        try {
            // check that critical info exists
            if (getMessageStanzaType() == Message.Type.error) {
                return;
            } else if (StringUtil.isEmpty(cm.id) || StringUtil.isEmpty(cm.fromJid) || StringUtil.isEmpty(cm.tid) || cm.from == null || cm.from == 0 || cm.timestamp <= 0) {
                throw new IllegalArgumentException("ChatMessage parsing fail: " + cm);
            }

            switch (getProtocolType()) {
                case BMP:
                    // we don't support BMP protocol in this version
                    throw new IllegalArgumentException("we don't support BMP protocol in this version: " + cm);
            }

            // check the type specific data
            switch (cm.type) {
                case AudioFile:
                    if (cm.audioFile == null || cm.audioFile.uri == null || StringUtil.isEmpty(cm.audioFile.uri + "")) {
                        throw new IllegalArgumentException("ChatMessage parsing fail: " + cm);
                    }
                    break;
                case Photo:
                    if (cm.image == null || StringUtil.isEmpty(cm.image.smallUrl)) {
                        throw new IllegalArgumentException("ChatMessage parsing fail: " + cm);
                    }
                    break;
                case Location:
                    if (cm.geoLocation == null) {
                        throw new IllegalArgumentException("ChatMessage parsing fail: " + cm);
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw new IllegalArgumentException("ChatMessage parsing fail: " + cm, e);
        }
    }

    /**
     * Events start in the Event group, and the two listed ids keep it whatever the time. Any other
     * event whose server time is not after firstLoginTime becomes Invalid and records an error.
     * With firstLoginTime 1000, an event at 900 is Invalid and one at 1100 stays Event.
     */
    private void parseEvent() {
        cmType = ChatMessageType.Event;
        batchProcessGroup = BatchGroup.Event;

        parseNotifyData();

        final Integer eventId = notifyData.getEventId();
        // eventId is unboxed by the switch.
        switch (eventId) {
            case 11875:
            case 11876:
                // these events are processed regardless of login time
                return;
        }

        // events triggered before login are not processed
        if (!isBeforeLogin()) {
            return;
        }

        batchProcessGroup = BatchGroup.Invalid;

        error = "invalid event, event time less than login time";
        // For this one event id, the unread count being dropped is logged with its domain.
        if (notifyData.getEventId() != null && notifyData.getEventId() == 2914) {
            logger.info(String.format(Locale.getDefault(), "Ignore update unread count [%s] for did [%s]", DeviceEvent.getUnreadCount(notifyData), getDomainId()));
        }
    }

    /**
     * Parses the body at most once, since both construction and doParseChatRoomNotification call
     * this. The domain extension's id overrides the body's did. The result is then checked by
     * fixNotifyData when the application instance is available.
     */
    private void parseNotifyData() {
        if (notifyData != null)
            return;
        notifyData = jsonUtil.parseJson(getMessageStanza().getBody(), NotifyData.class);
        if (domainExt != null) {
            notifyData.did = domainExt.getDomainId();
        }
        final CoreApplication application = CoreApplication_.getInstance();
        if (application != null)
            fixNotifyData(application, this);
    }

    /**
     * Runs the validation below. On failure it attaches the stanza text, with &quot; unescaped,
     * and reports the attachments through AssertReportService under code "523". It returns the
     * validation result.
     */
    public static boolean fixNotifyData(Context context, StanzaWrapper stanzaWrapper) {
        Map<String, String> attachments = new HashMap<>();

        boolean result = fixNotifyData(stanzaWrapper.getNotifyData(), attachments);

        if (!result) {
            attachments.put("Stanza", stanzaWrapper.toUrlDecodedString());
            AssertReportService.report(context, new Exception("NotifyData validate failed"), "523", attachments);
        }

        return result;
    }

    /**
     * @return true - Validated; false - Did not passing validation and modified by 11111111 / 00000000
     */
    private static boolean fixNotifyData(NotifyData notifyData, Map<String, String> attachments) {
        if (notifyData == null) {
            return true;
        }

        try {
            String did = notifyData.did;

            CoreApplication context = CoreApplication_.getInstance();
            SkyMobileSetting skyMobileSetting = SkyMobileSetting_.getInstance_(context);

            if (AppType.isBuddyType(context) && skyMobileSetting.isWorkDoDomain(did)) {
                String reason = "Current app is BelvaLia type but did is WorkDo domain, did:" + did;
                attachments.put("Reason#1", reason);

                notifyData.did = "00000000";
            } else if (AppType.isWorkType(context) && skyMobileSetting.isBelvaLiaDomain(did)) {
                String reason = "Current app is WorkDo type but did is BelvaLia domain, did:" + did;
                attachments.put("Reason#2", reason);

                notifyData.did = "11111111";
            } else {
                // Validation passed
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Validated
            return true;
        }

        return false;
    }

    public boolean isMessageStanza() {
        return stanza instanceof Message;
    }

    public boolean isMucQueryResult() {
        return stanza instanceof MucHistoryQueryResult;
    }

    public BodyType getBodyType() {
        return bodyType;
    }

    public Stanza getStanza() {
        return stanza;
    }

    private Message getMessageStanza() {
        return (Message) stanza;
    }

    public boolean isEchoMessage() {
        return isEcho;
    }

    public long getServerTime() {
        return serverTime;
    }

    /**
     * Uses <=, so an event stamped exactly at firstLoginTime counts as before login.
     */
    public boolean isBeforeLogin() {
        return getServerTime() <= this.firstLoginTime;
    }

    public Message.Type getMessageStanzaType() {
        return messageStanzaType;
    }

    public ChatMessage.Protocol getProtocolType() {
        return protocol;
    }

    public String getUtid() {
        return utid;
    }

    public Long getSeq() {
        return seq;
    }

    public String getTid() {
        return tid;
    }

    /**
     * Read from the domain extension rather than from notifyData.did, so it is not affected by
     * fixNotifyData.
     */
    public String getDomainId() {
        return domainExt != null ? domainExt.getDomainId() : null;
    }

    public boolean isMute() {
        return isMute;
    }

    /**
     * The cache is safe to reuse because the stanza reference is only assigned in the constructor.
     */
    @Override
    public String toString() {
        if (this.toStringCache == null) {
            this.toStringCache = this.stanza.toString();
        }

        return this.toStringCache;
    }

    /**
     * Only &quot; is turned back into a double quote; other XML entities stay escaped.
     */
    public String toUrlDecodedString() {
        String result = toString();

        if (result == null) {
            return null;
        }

        return result
                .replaceAll("&quot;", "\"");

        // TODO: Some others encoded strings that we may need to handle

    }

    /**
     * Echoes sort before non-echoes, and ties are broken by ascending seq. An echo with seq 5
     * therefore precedes a non-echo with seq 2, and two non-echoes with seq 3 and 7 keep that
     * order.
     */
    @Override
    public int compareTo(StanzaWrapper another) {
        // e-c-h-o messages go first
        boolean echoThis = this.isEcho;
        boolean echoAnother = another.isEchoMessage();

        if (echoThis && !echoAnother) {
            return -1;
        } else if (!echoThis && echoAnother) {
            return 1;
        }

        return this.seq.compareTo(another.getSeq());
    }

    public ReadReceiptExtension getReadReceipt() {
        return receiptExt;
    }

    public NotifyData getNotifyData() {
        return notifyData;
    }

    /**
     * Event and Remove stanzas are never batched with others. Otherwise both groups must be equal,
     * and groupchat stanzas must also share a tid, so MUC batches never mix rooms.
     */
    public boolean inSameBatchGroup(StanzaWrapper another) {
        switch (this.batchProcessGroup) {
            case Event:
            case Remove:
                return false;
        }

        if (!this.batchProcessGroup.equals(another.getBatchGroup())) {
            return false;
        }

        if (this.getMessageStanzaType() == Message.Type.groupchat) {
            return this.getTid().equals(another.getTid());
        }

        return true;
    }

    public BatchGroup getBatchGroup() {
        return this.batchProcessGroup;
    }

    public boolean isOnlineMessage() {
        return onlineMessage;
    }

    public ExtStanzaType getExtStanzaType() {
        return extStanzaType;
    }

    public RemoveExtension getRemoveStanza() {
        return removeExt;
    }

    public SupplementExtension getSupplementExt() {
        return supplementExt;
    }

    public PreviewUrlExtension getPreviewUrlExt() {
        return previewUrlExt;
    }

    public RecallExtension getRecallExt() {
        return recallExt;
    }

    public String getStanzaFrom() {
        return stanza.getFrom();
    }

    public String getFromUid() {
        switch (getMessageStanzaType()) {
            case groupchat:
                return XmppStringUtils.parseLocalpart(XmppStringUtils.parseResource(getStanzaFrom()));
            case chat:
                return XmppStringUtils.parseLocalpart(getStanzaFrom());
            default:
                return null;
        }
    }

    /**
     * A plain substring test on the full from-JID.
     */
    public boolean isFromConference() {
        return getStanzaFrom().contains("@conference");
    }

    public String getStanzaTo() {
        return stanza.getTo();
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * For BMP, the sender's full JID is carried as the resource of the conference JID; this is
     * only valid when protocol is BMP.
     */
    public String getBmpMemberJid() {
        if (this.protocol != ChatMessage.Protocol.BMP) {
            throw new IllegalStateException("this is not a BMP stanza");
        }

        return getFromResource();
        // TODO: this is an over-simplified the logic and have to revise if other sender jid enhancements are added in
    }

    public String getFromResource() {
        return XmppStringUtils.parseResource(stanza.getFrom());
    }

    /**
     * For chat room message only.
     */
    public String getSenderJid() {
        // Looks up the delay extension by its namespace and returns the from attribute recorded
        // there.
        final DelayInformation delayInformation = (DelayInformation) getStanza().getExtension("urn:xmpp:delay");
        return delayInformation.getFrom();
    }

    /**
     * The localpart of getSenderJid, so it requires the same delay extension.
     */
    public String getSenderUid() {
        return XmppStringUtils.parseLocalpart(getSenderJid());
    }

    public String getError() {
        return error;
    }
}
