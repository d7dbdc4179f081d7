/*
 * Declares one callback that pushes nullable user info data into a nullable view holder.
 */
package com.cydador.bdd.android.ui.userinfo

interface UserInfoViewStrategy {
    fun update(data: com.cydador.bdd.android.ui.userinfo.UserInfoData?, viewHolder: com.cydador.bdd.android.ui.userinfo.UserInfoViewHolder?)
}
