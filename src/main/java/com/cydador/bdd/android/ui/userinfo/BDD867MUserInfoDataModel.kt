/*
 * Holds one user's profile details as an immutable, serializable record, and provides a Builder
 * that fills it in step by step. The builder starts with the same empty-string and Unused_0
 * defaults as the constructor. Each of its setters ignores null, so it can take nullable source
 * values directly. build() then passes the collected values to the constructor.
 */
package com.cydador.bdd.android.ui.userinfo

import com.belvalia.bdd.api.android.data.BuddyStatusEnum
import com.belvalia.bdd.api.android.data.CommonDomainData
import com.belvalia.bdd.api.android.data.CountryEnum
import com.belvalia.bdd.api.android.data.GenderEnum

import java.io.Serializable

data class BDD867MUserInfoDataModel @JvmOverloads constructor(
        val userNickname: String = "",
        val userPhotoUrl: String = "",
        val statusText: String = "",
        val buddyStatus: BuddyStatusEnum = BuddyStatusEnum.Unused_0,
        val userId: String = "",
        val gender: GenderEnum = GenderEnum.Unused_0,
        val region: CountryEnum = CountryEnum.Unused_0,
        val commonDomain: List<CommonDomainData> = mutableListOf(),
        val aboutMe: String = "",
        val professional: String = ""
): Serializable {
    /**
     * Every setter returns this, so calls can be chained. A null argument leaves the current value
     * unchanged: userId("a") followed by userId(null) still builds with "a".
     */
    class Builder {
        private var userNickname: String = ""
        private var userPhotoUrl: String = ""
        private var statusText: String = ""
        private var buddyStatus: BuddyStatusEnum = BuddyStatusEnum.Unused_0
        private var userId: String = ""
        private var gender: GenderEnum = GenderEnum.Unused_0
        private var region: CountryEnum = CountryEnum.Unused_0
        /**
         * setCommonDomain stores the list it is given by reference and does not copy it.
         */
        private var commonDomain: List<CommonDomainData> = mutableListOf()
        private var aboutMe: String = ""
        private var professional: String = ""

        fun userNickName(userNickname: String?) : Builder {
            if (userNickname!=null) this.userNickname = userNickname
            return this
        }

        fun userPhotoUrl(userPhotoUrl: String?) : Builder {
            if (userPhotoUrl!=null) this.userPhotoUrl = userPhotoUrl
            return this
        }

        fun statusText(statusText: String?) : Builder {
            if (statusText!=null) this.statusText = statusText
            return this
        }

        fun buddyStatus(buddyStatus: BuddyStatusEnum?) : Builder {
            if (buddyStatus!=null) this.buddyStatus = buddyStatus
            return this
        }
        fun userId(userId: String?) : Builder {
            if (userId!=null) this.userId = userId
            return this
        }

        fun gender(gender:GenderEnum?) : Builder {
            if (gender!=null) this.gender = gender
            return this
        }

        fun setRegion(region:CountryEnum?) : Builder {
            if (region!=null) this.region = region
            return this
        }

        fun setCommonDomain(commonDomain:List<CommonDomainData>?) : Builder {
            if (commonDomain!=null) this.commonDomain = commonDomain
            return this
        }

        fun setAboutMe(aboutMe:String?) : Builder {
            if (aboutMe!=null) this.aboutMe = aboutMe
            return this
        }

        fun  setProfessional(professional:String?) : Builder {
            if (professional!=null) this.professional = professional
            return this
        }

        /**
         * Arguments are passed by position, so their order must match the constructor exactly.
         * Most of them are Strings, so swapping two of them would still compile.
         */
        fun build() : BDD867MUserInfoDataModel {
            return BDD867MUserInfoDataModel(userNickname,userPhotoUrl,statusText,buddyStatus,userId,gender,region,commonDomain,aboutMe,professional)
        }
    }
}
