/*
 * Room kinds that Room's switches use to pick naming, caching and addressing.
 */
package com.cydador.acc.android.data.chat;

public enum RoomType {
    System,
    Group,
    GroupMemberP2P,
    BuddyP2P,
    BizMember,
    BizAdmin,
    BizGroup,
    TempChat;
}
