/*
 * Row view for entrance entries, built like the collaborative-domain row: it inflates its layout
 * at construction and, on each update, wraps the key, value and arrow views in a HorizontalValue
 * holder for the strategy to fill.
 */
package com.cydador.bdd.android.ui.userinfo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R

class UserInfoEntranceItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), UserInfoItemView {

    init {
        inflate(context, R.layout.bdd_867m_user_info_list_entrance_item, this)
    }

    override fun update(data: UserInfoData, strategy: UserInfoViewStrategy) {
        val viewHolder = UserInfoViewHolder.HorizontalValue(findViewById(R.id.tv_key), findViewById(R.id.tv_value), findViewById(R.id.iv_arrow))
        strategy.update(data, viewHolder)
    }
}
