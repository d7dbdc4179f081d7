/*
 * Binding hooks that fill a row's photo, name and state view from a BDD737MAddBuddiesData, with
 * one hook for each.
 */
package com.cydador.bdd.android.ui

import android.widget.TextView
import com.ralvovo.ama.widget.RoundedImageView

public interface BDD737MAddBuddiesProxy{
    public fun initPhoto(photoIv: RoundedImageView, data: BDD737MAddBuddiesData)
    public fun initName(nameTv: TextView, data: BDD737MAddBuddiesData)
    public fun initState(view: BDD737M1AddBuddiesViewState, data: BDD737MAddBuddiesData)
}
