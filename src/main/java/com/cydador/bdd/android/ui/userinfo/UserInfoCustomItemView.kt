/*
 * Row view that hosts a caller-supplied view: the constructor inflates a layout holding a wrapper
 * container, and update hands that container to the strategy as a CustomView holder, so the
 * strategy decides what the wrapper shows.
 */
package com.cydador.bdd.android.ui.userinfo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R

class UserInfoCustomItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), UserInfoItemView {

    init {
        inflate(context, R.layout.bdd_867m_user_info_list_custom_item, this)
    }

    override fun update(data: UserInfoData, strategy: UserInfoViewStrategy) {
        val viewHolder = UserInfoViewHolder.CustomView(findViewById(R.id.cl_user_info_custom_item))
        strategy.update(data, viewHolder)
    }
}
