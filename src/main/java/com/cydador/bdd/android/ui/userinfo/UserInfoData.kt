/*
 * Defines the row models the user-info list shows. Each of the five kinds fixes its itemType
 * through a getter, and the adapter uses that type both to choose the view class and as the row's
 * view type. BasicText, VerticalContent and Entrance carry text, CollaborationDomain a key with a
 * list of domain records, and CustomView a ready-made View to be placed in the row.
 */
package com.cydador.bdd.android.ui.userinfo

import android.view.View
import com.belvalia.bdd.api.android.data.CommonDomainData

interface UserInfoData {
    val itemType: UserInfoItemType
    data class BasicText(val key: String, val value: String) : UserInfoData {
        override val itemType: UserInfoItemType
            get() = UserInfoItemType.TEXT
    }

    data class CollaborationDomain(val key: String, val commonDomainDataList: List<CommonDomainData>) : UserInfoData {
        override val itemType: UserInfoItemType
            get() = UserInfoItemType.COLLABORATIVE_DOMAIN
    }

    data class VerticalContent(val title: String, val content: String) : UserInfoData {
        override val itemType: UserInfoItemType
            get() = UserInfoItemType.VERTICAL_CONTENT
    }

    data class Entrance(val id: Int, val title: String, val content: String) : UserInfoData {
        override val itemType: UserInfoItemType
            get() = UserInfoItemType.ENTRANCE
    }

    data class CustomView(val view: View) : UserInfoData {
        override val itemType: UserInfoItemType
            get() = UserInfoItemType.CUSTOM_VIEW
    }
}
