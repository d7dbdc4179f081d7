/*
 * Defines the rows of the switch-domain drawer list as a sealed hierarchy, where each row carries
 * the layout resource used to inflate it. Dividers are untitled Sections, so they share the
 * section layout with the titled headers. Domain rows pick the current-domain or
 * other-joined-domain layout from isCurrentDomain. MyToday is a fixed domain row whose counts of
 * -1 hide both badges.
 */
package com.cydador.acc.android.ui.switchDomainDrawer

import com.belvalia.bdd.R
import com.cydador.bdd.android.imageloader.source.DrawableSource
import com.cydador.bdd.android.imageloader.source.IImageSource

/**
 * Declared as var, so a subclass or caller can replace the layout after construction.
 */
sealed class DomainListItem(var layout: Int) {

    object LargeDivider : Section("")

    object SmallDivider : Section("", false)

    /**
     * SmallDivider is the only member that passes false for showText.
     */
    open class Section(val title: String, val showText: Boolean = true) : DomainListItem(R.layout.bdd_758m_item_section)
    object JoinedDomainSection : Section(BDD758MSwitchDomainDrawerViewModel.TEXT_SECTION_JOINED_DOMAIN)
    object OfficialDomainSection : Section(BDD758MSwitchDomainDrawerViewModel.TEXT_SECTION_OFFICIAL_DOMAIN)
    object PendingDomainSection : Section(BDD758MSwitchDomainDrawerViewModel.TEXT_SECTION_PENDING_DOMAIN)
    object InvitedDomainSection : Section(BDD758MSwitchDomainDrawerViewModel.TEXT_SECTION_INVITED_DOMAIN)

    /**
     * Because title is declared in the body, data-class equals and copy only consider showRedDot.
     */
    data class CreateJoinDomain(val showRedDot: Boolean) : DomainListItem(R.layout.bdd_758m_item_create_join_domain) {
        val title = BDD758MSwitchDomainDrawerViewModel.TEXT_ITEM_CREATE_JOIN_DOMAIN
    }

    /**
     * The layout is chosen once, from the isCurrentDomain value passed in at construction, so
     * later changes to isCurrentDomain do not change the layout.
     */
    open class DomainItem(open val did: String,
                          open var photo: IImageSource,
                          open var name: String,
                          open var memberCount: Int,
                          open var unreadCount: Int = 0,
                          open var isCurrentDomain: Boolean = false,
                          open var type: DomainListItemType
    ) : DomainListItem(if (isCurrentDomain) R.layout.bdd_758m_item_current_domain else R.layout.bdd_758m_item_other_joined_domain) {
        /**
         * Zero members still shows a count; only negative values such as MyToday's -1 hide it.
         */
        val showMemberCount: Boolean
            get() = memberCount >= 0
        val showUnreadCount: Boolean
            get() = unreadCount > 0
    }

    /** normal [Domain] item */
    data class NormalDomainItem(
        override var did: String,
        override var photo: IImageSource,
        override var name: String,
        override var memberCount: Int,
        override var unreadCount: Int = 0,
        override var isCurrentDomain: Boolean = false,
        override var type: DomainListItemType
    ) : DomainItem(did, photo, name, memberCount, unreadCount, isCurrentDomain, type)

    /**
     * The did is empty, isCurrentDomain is false so the row uses the other-joined layout, and both
     * derived show flags evaluate to false.
     */
    object MyToday : DomainItem(
        "",
        DrawableSource(R.drawable.img_group_myupcoming),
        BDD758MSwitchDomainDrawerViewModel.TEXT_ITEM_MY_TODAY,
        -1,
        -1,
        false,
        DomainListItemType.MyToday
    )
}
