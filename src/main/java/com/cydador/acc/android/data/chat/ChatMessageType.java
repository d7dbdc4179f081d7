/*
 * Lists every chat message kind and groups the kinds into named collections: visible, no-badge,
 * upload-required, client-sent and reply-able.
 */
package com.cydador.acc.android.data.chat;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

/**
 * ORMLite stores these by name in chat_message.type. Renaming a constant breaks loading existing
 * rows, while adding new constants leaves them intact.
 */
public enum ChatMessageType {
    ReadReceipt,
    PlainText,
    Photo,
    Sticker,
    NotifChatRoom,
    NotifServiceChatRoom,
    Event,
    ExtStanza, //Extension Stanza
    Location,
    AudioFile,
    VideoFile,
    PreviewUrlText,
    Recalled,
    AdminRecalled,
    BuddyCall,
    ConferenceStart,
    ConferenceStop,
    ConferenceStopEvent,
    // Special local type used to show a pre-received state to the user
    // while waiting for the notification message.
    PreReceived;

    /**
     * Unlike VISIBLE_TYPE_SET, this array also includes Recalled and AdminRecalled, so the two
     * collections are not interchangeable.
     */
    public static ChatMessageType[] VISIBLE_TYPES = {ChatMessageType.PlainText, ChatMessageType.Photo, ChatMessageType.Sticker,
            ChatMessageType.NotifChatRoom, ChatMessageType.NotifServiceChatRoom,
            ChatMessageType.Location, ChatMessageType.AudioFile, ChatMessageType.VideoFile,
            ChatMessageType.PreviewUrlText, ChatMessageType.Recalled, ChatMessageType.AdminRecalled,
            ChatMessageType.BuddyCall, ChatMessageType.ConferenceStart, ChatMessageType.ConferenceStop, ChatMessageType.ConferenceStopEvent};

    // PreReceived is used locally
    public static ChatMessageType[] NO_BADGE_TYPES = new ChatMessageType[]{NotifChatRoom, ConferenceStopEvent, PreReceived};

    /**
     * A fixed-size view backed by NO_BADGE_TYPES, so writing into that array changes this list as
     * well.
     */
    public static List<ChatMessageType> NO_BADGE_TYPES_LIST = Arrays.asList(NO_BADGE_TYPES);

    /**
     * Holds the same kinds as VISIBLE_TYPES minus Recalled and AdminRecalled. PreReceived is in
     * neither collection.
     */
    public static EnumSet<ChatMessageType> VISIBLE_TYPE_SET = EnumSet.of(PlainText, Photo, Sticker,
            NotifChatRoom, NotifServiceChatRoom,
            Location, AudioFile, VideoFile,
            PreviewUrlText, BuddyCall,
            ConferenceStart, ConferenceStop, ConferenceStopEvent);

    /**
     * Holds exactly the kinds whose ChatMessage factories start at Compressing and
     * NeedCompression.
     */
    public static EnumSet<ChatMessageType> UploadRequired = EnumSet.of(ChatMessageType.Photo, ChatMessageType.AudioFile, ChatMessageType.VideoFile);

    public static ChatMessageType[] CLIENT_SENT_TYPES = {ChatMessageType.PlainText, ChatMessageType.Photo,
            ChatMessageType.Sticker, ChatMessageType.Location, ChatMessageType.AudioFile, ChatMessageType.VideoFile, ChatMessageType.BuddyCall};

    public static List<ChatMessageType> REPLY_ABLE_TYPES = Arrays.asList(ChatMessageType.PlainText,
            ChatMessageType.PreviewUrlText,
            ChatMessageType.Photo,
            ChatMessageType.AudioFile,
            ChatMessageType.VideoFile,
            ChatMessageType.Location,
            ChatMessageType.Sticker,
            ChatMessageType.NotifServiceChatRoom);
}
