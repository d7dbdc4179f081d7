/*
 * Row view for collaborative-domain entries: the constructor inflates its layout into itself, and
 * each update wraps the key, value and arrow views in a HorizontalValue holder and lets the given
 * strategy fill them.
 */
package com.cydador.bdd.android.ui.userinfo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R

class UserInfoCollaborativeDomainItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), UserInfoItemView {

    init {
        inflate(context, R.layout.bdd_867m_user_info_list_collaborative_domain_item, this)
    }

    override fun update(data: UserInfoData, strategy: UserInfoViewStrategy) {
        val viewHolder = UserInfoViewHolder.HorizontalValue(findViewById(R.id.tv_key), findViewById(R.id.tv_value), findViewById(R.id.iv_arrow))
        strategy.update(data, viewHolder)
    }
}
