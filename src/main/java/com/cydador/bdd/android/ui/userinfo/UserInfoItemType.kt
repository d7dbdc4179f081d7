/*
 * Item kinds for the user-info list, each with a fixed integer code from 0 to 4.
 */
package com.cydador.bdd.android.ui.userinfo

enum class UserInfoItemType(val value: Int) {
    TEXT(0),
    COLLABORATIVE_DOMAIN(1),
    VERTICAL_CONTENT(2),
    ENTRANCE(3),
    CUSTOM_VIEW(4)
}
