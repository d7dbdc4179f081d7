package com.cydador.bdd.android.ui.social;

/**
 * A row of the social lists; its type picks the row view, and the type's ordinal is the adapter's
 * view type.
 */
public interface SocialListItem {

    Type getItemType();

    enum Type {
        SEPARATOR,
        MY_BUDDY,
        MY_GROUP,
        BizzGroup,
        BUDDY_INCOMING_REQ,
        BUDDY_OUTGOING_REQ,
        GROUP_INCOMING_REQ,
        GROUP_OUTGOING_REQ,
        EMPTY_VIEW,
        PromptGroup
    }
}
