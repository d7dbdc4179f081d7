/*
 * Sealed hint variants share a result string, and text returns that string alone unless a subclass
 * appends a time: Clocked always does, and Abnormal does only when its time is non-blank.
 */
package com.belvalia.ccn.android.ui.list102m2

sealed class SFTHintText(val result: String){
    class NotYet(result: String): SFTHintText(result)
    class Clocked(result: String, val time: String): SFTHintText(result) {
        override val text: String get() = "$result $time"
    }
    class Abnormal(result: String, val time: String? = null): SFTHintText(result) {
        // The time is only appended when there is one to show
        override val text: String get() = if (time.isNullOrBlank()) result else "$result $time"
    }
    class Other(result: String): SFTHintText(result)

    open val text: String get() = result
}
