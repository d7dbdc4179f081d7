/*
 * Holder types that group the widgets of each row kind under one interface; strategies take the
 * interface, pick the concrete kind with is checks, and skip rows whose holder does not match.
 */
package com.cydador.bdd.android.ui.userinfo

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

interface UserInfoViewHolder {
    class Text(val keyTv: TextView, val valueTv: TextView) : UserInfoViewHolder
    class HorizontalValue(val keyTv: TextView, val valueTv: TextView, val arrowIv: ImageView) : UserInfoViewHolder
    class VerticalContent(val titleTv: TextView, val contentTv: TextView) : UserInfoViewHolder
    class Entrance(val keyTv: TextView, val arrowIv: ImageView) : UserInfoViewHolder
    class CustomView(val wrapper: FrameLayout) : UserInfoViewHolder
}
