/*
 * Models per-contact import errors whose message text is localized each time it is read. Data
 * pairs a contact name and optional photo URL with its errors, and EmailInvalidError,
 * TooLengthyError and Error supply the messages. All of them are Serializable, so a Data and its
 * list can be serialized together.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import com.belvalia.bdd.R
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.LocaleEnum

interface ImportContactsError {
    val message: String

    /**
     * On API 24 and above the first configured locale is used, otherwise the single legacy locale;
     * its string form is mapped through LocaleEnum.getEnum.
     */
    fun getLocaleEnum(context: Context): LocaleEnum {
        val sysLocale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].toString()
        }
        else {
            context.resources.configuration.locale.toString()
        }
        return LocaleEnum.getEnum(sysLocale)
    }

    data class Data(val name: String, val photoUrl: String? = "",
            val errorMessageList: List<ImportContactsError>) : java.io.Serializable {

        constructor(name: String, errorMessageList: List<ImportContactsError>):
                this(name, "", errorMessageList)
    }
    
    class EmailInvalidError : ImportContactsError, java.io.Serializable {
        override val message: String
            get() = CoreApplication_.getInstance().getString(R.string.bdd_system_common_txt_errEmailFormat)
    }
    
    class TooLengthyError : ImportContactsError, java.io.Serializable {
        enum class Type {
            NAME, PHONE, EMAIL;

            /**
             * Each type renders as its localized field label, which message appends through
             * StringBuilder.
             */
            override fun toString(): String {
                val app = CoreApplication_.getInstance()
                return when(this) {
                    NAME -> app.getString(R.string.fpk_view101m5_label_contactName)
                    PHONE -> app.getString(R.string.fpk_view101m5_label_Grid101M15)
                    EMAIL -> app.getString(R.string.fpk_view101m5_label_Grid101M25)
                }
            }
        }

        companion object {
            private const val otherLangDot = ", "
            private const val chineseLangDot = "、"
        }

        /**
         * Holds types in insertion order; duplicates are kept and listed twice.
         */
        private val list = ArrayList<Type>()

        fun addError(type: Type) {
            list.add(type)
        }

        fun size() = list.size

        /**
         * Example: NAME then EMAIL under zh_TW joins as the name label, the ideographic comma,
         * then the email label, and the multi-item string errTooLongMulti is used. A single entry
         * uses errTooLong, and an empty list yields errTooLongMulti with an empty argument.
         */
        override val message: String
            get() {
                val app = CoreApplication_.getInstance()
                val localeEnum = getLocaleEnum(app)
                val sb = StringBuilder()
                for (i in list.indices) {
                    if (i > 0) {
                        if (LocaleEnum.zh_TW === localeEnum
                                || LocaleEnum.zh_CN === localeEnum) {
                            sb.append(chineseLangDot)
                        }
                        else {
                            sb.append(otherLangDot)
                        }
                    }
                    sb.append(list[i])
                }
                return if (list.size == 1) app.getString(
                        R.string.bdd_system_common_txt_errTooLong,
                        sb.toString()) else app.getString(
                        R.string.bdd_system_common_txt_errTooLongMulti, sb.toString())
            }
    }

    class Error(override val message: String) : java.io.Serializable, ImportContactsError
}
