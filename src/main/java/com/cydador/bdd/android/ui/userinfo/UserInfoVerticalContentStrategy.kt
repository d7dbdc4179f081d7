/*
 * Writes title and content into a VerticalContent holder only when the data is VerticalContent
 * too; a mismatch or null is skipped without error.
 */
package com.cydador.bdd.android.ui.userinfo

object UserInfoVerticalContentStrategy : UserInfoViewStrategy{
    override fun update(data: UserInfoData?, viewHolder: UserInfoViewHolder?) {
        if (data is UserInfoData.VerticalContent && viewHolder is UserInfoViewHolder.VerticalContent) {
            viewHolder.titleTv.text = data.title
            viewHolder.contentTv.text = data.content
        }
    }
}
