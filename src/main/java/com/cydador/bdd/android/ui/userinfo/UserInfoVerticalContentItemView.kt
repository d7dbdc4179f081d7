/*
 * Title-over-content row view whose layout is inflated once in init and filled by whichever
 * strategy update receives.
 */
package com.cydador.bdd.android.ui.userinfo

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.belvalia.bdd.R

class UserInfoVerticalContentItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), UserInfoItemView {

    init {
        inflate(context, R.layout.bdd_867m_user_info_vertical_content_item, this)
    }

    override fun update(data: UserInfoData, strategy: UserInfoViewStrategy) {
        // Each call wraps tv_title and tv_content in a new VerticalContent holder; only strategies
        // that accept that holder type change the view.
        strategy.update(data, UserInfoViewHolder.VerticalContent(findViewById(R.id.tv_title), findViewById(R.id.tv_content)))
    }
}
