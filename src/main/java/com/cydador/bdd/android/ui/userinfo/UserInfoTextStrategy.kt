/*
 * Copies key and value text into a Text holder, and does nothing unless the data is BasicText and
 * the holder is Text, so nulls are ignored.
 */
package com.cydador.bdd.android.ui.userinfo

object UserInfoTextStrategy : UserInfoViewStrategy {
    override fun update(data: UserInfoData?, viewHolder: UserInfoViewHolder?) {
        if (data is UserInfoData.BasicText && viewHolder is UserInfoViewHolder.Text) {
            viewHolder.keyTv.text = data.key
            viewHolder.valueTv.text = data.value
        }
    }
}
