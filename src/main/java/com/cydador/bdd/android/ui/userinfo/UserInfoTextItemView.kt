/*
 * Key and value row view that inflates its layout once and lets the passed strategy fill it.
 */
package com.cydador.bdd.android.ui.userinfo

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.belvalia.bdd.R

class UserInfoTextItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), UserInfoItemView {
    init {
        inflate(context, R.layout.bdd_867m_user_info_text_item, this)
    }

    override fun update(data: UserInfoData, strategy: UserInfoViewStrategy) {
        // A new Text holder wrapping tv_key and tv_value is built on each update; a strategy that
        // expects another holder type changes nothing.
        strategy.update(data, UserInfoViewHolder.Text(findViewById(R.id.tv_key), findViewById(R.id.tv_value)))
    }
}
