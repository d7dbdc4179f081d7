/*
 * On a successful user info call, copies the returned fields into a new data model and hands it to
 * the fragment to redraw.
 */
package com.cydador.bdd.android.ui.userinfo

import com.belvalia.bdd.api.android.data.UserInfoData
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback

class BDD867MUserInfoFragmentLoadUserInfoCallback internal constructor(private val fragment: BDD867MUserInfoFragment) : LongTermApiCallback<UserInfoData>(fragment) {
    override fun onSuccess(result: RestResult<UserInfoData>) {
        val userInfo = result.entity
        // Common domains are passed as the plain list inside the result, and a fresh builder is
        // used for each reply.
        fragment.updateUI(BDD867MUserInfoDataModel.Builder()
                .userNickName(userInfo.userNickname)
                .userPhotoUrl(userInfo.userPhotoUrl)
                .statusText(userInfo.statusText)
                .buddyStatus(userInfo.buddyStatus)
                .userId(userInfo.userId)
                .gender(userInfo.gender)
                .setRegion(userInfo.region)
                .setCommonDomain(userInfo.commonDomain.list)
                .setAboutMe(userInfo.aboutMe)
                .setProfessional(userInfo.professional)
                .build())
    }
}
