package com.cydador.bdd.android.ui.userinfo

import com.ralvovo.ama.util.removeFromParent

object UserInfoCustomViewStrategy : UserInfoViewStrategy {
    override fun update(data: UserInfoData?, viewHolder: UserInfoViewHolder?) {
        // Any other pairing of data and holder is ignored without error.
        if (data is UserInfoData.CustomView && viewHolder is UserInfoViewHolder.CustomView) {
            // Only re-attach when the custom view is not already inside this wrapper
            if (viewHolder.wrapper.indexOfChild(data.view) < 0) {
                viewHolder.wrapper.removeAllViews()
                // A view can have only one parent, and addView throws if it still has one.
                data.view.removeFromParent()
                viewHolder.wrapper.addView(data.view)
            }
        }
    }
}
