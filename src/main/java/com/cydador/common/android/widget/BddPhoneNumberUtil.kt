/*
 * Checks and formats phone numbers by building a Phone from a country code and a number, then
 * reading its validation or its formatted value.
 */
package com.cydador.common.android.widget

import com.ralvovo.ama.data.Phone

object BddPhoneNumberUtil {
    fun isValidNumber(countryCode: String, number: String): Boolean {
        // Any Throwable from building or validating the Phone gives false, so a number counts as
        // valid only when nothing is thrown.
        return try {
            Phone(countryCode, number).validate()
            true
        } catch (t: Throwable) {
            false
        }
    }

    fun formatPhoneNumber(countryCode: String, number: String): String {
        return Phone(countryCode, number).value
    }
}
