/*
 * Abstract base that gives add-buddies search proxies shared helpers to fill a row's photo, name
 * and buddy state.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.widget.TextView
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource
import com.belvalia.bdd.api.android.data.BuddyStatusEnum
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.widget.RoundedImageView

abstract class BaseAddBuddiesSearchProxy(context: Context) : BDD737MAddBuddiesProxy {
    
    protected fun initPhoto(photoIv: RoundedImageView, uid: String?,
                            userPhotoUrl: String?, userNickname: String?) {
        // A null, empty or whitespace-only URL, for example "  ", falls back to a Tiny letter
        // avatar. A null uid or nickname becomes an empty string there.
        if (userPhotoUrl == null || userPhotoUrl.isNullOrBlank()) {
            photoIv.loadPhoto(
                    LetterAvatarSource(
                            uid ?: "",
                            userNickname ?: "",
                            ImageSizeEnum.Tiny
                    )
            )
        } else {
            photoIv.loadPhoto(UserPhotoUrlSource(userPhotoUrl))
        }
    }

    protected fun initName(nameTv: TextView, userNickname: String?) {
        nameTv.setText(userNickname)
    }

    protected fun initState(view: BDD737M1AddBuddiesViewState, buddyStatus: BuddyStatusEnum?) {
        // The buddy flag is cleared first, and then changeState applies the given status, which
        // may be null.
        view.setIsBuddy(false)
        view.changeState(buddyStatus)
    }

}
