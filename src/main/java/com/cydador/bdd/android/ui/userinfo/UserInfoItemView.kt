/*
 * Contract for list item views that render data through a given strategy.
 */
package com.cydador.bdd.android.ui.userinfo

interface UserInfoItemView {
    fun update(data: UserInfoData, strategy: UserInfoViewStrategy)
}
