/*
 * Stores and reads the login email, phone country code and phone number, plus the current signup
 * email, through AppDefaultPreference. Both write methods set all three login fields together, so
 * a null argument is passed on to that field's setter.
 */
package com.cydador.bdd.android.ui

import android.content.Context

import com.ralvovo.ama.util.AppDefaultPreference

public object LoginDataUtil {

    @JvmStatic fun setLoginEntity(context: Context?, entity: UserLoginEntity) {
        AppDefaultPreference.setLoginEmail(entity.email)
        AppDefaultPreference.setLoginCountryCode(entity.countryCode)
        AppDefaultPreference.setLoginPhoneNumber(entity.phoneNumber)
    }

    /**
     * The defaults let Kotlin callers give only some of the fields, but the fields they leave out
     * are still written, as null.
     */
    fun setLoginInfo(email: String? = null, phoneCountryCode: String? = null, phoneNumber: String? = null) {
        AppDefaultPreference.setLoginEmail(email)
        AppDefaultPreference.setLoginCountryCode(phoneCountryCode)
        AppDefaultPreference.setLoginPhoneNumber(phoneNumber)
    }

    /**
     * Builds a new UserLoginEntity on every call from the three stored values.
     */
    @JvmStatic fun getLoginEntity(context: Context?): UserLoginEntity {
        val loginEmail = AppDefaultPreference.getLoginEmail()
        val loginCountryCode = AppDefaultPreference.getLoginCountryCode()
        val loginPhoneNumber = AppDefaultPreference.getLoginPhoneNumber()

        val entity = UserLoginEntity()
        entity.email = loginEmail
        entity.countryCode = loginCountryCode
        entity.phoneNumber = loginPhoneNumber

        return entity
    }

    @JvmStatic fun setCurrentSignupEmail(context: Context?, email: String?) {
        AppDefaultPreference.setCurrentSignupEmail(email)
    }

    fun getCurrentSignupEmail(context: Context?): String {
        return AppDefaultPreference.getCurrentSignupEmail()
    }

}
