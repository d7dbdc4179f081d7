/*
 * Classifies log lines by a bracketed type tag and renders them as HTML font spans in per-type
 * colors, with slow State durations and Info total times highlighted.
 */
package com.cydador.acc.android.service

enum class LogType(val color: String) {
    State("#00FF00"), Info("#FFFFFF"), Error("#FF0000"), None("#FFFF00");

    companion object {
        /**
         * Info is tested first, so a line holding both [Info] and [State] counts as Info; a line
         * with no known tag becomes None.
         */
        @JvmStatic
        fun parseType(log: String) = if (LogType.Info.contains(log)) LogType.Info
        else if (LogType.State.contains(log)) LogType.State
        else if (LogType.Error.contains(log)) LogType.Error
        else LogType.None

        // Matches durations of 200 ms or more
        private val regStateRed = "(.*\\D)((\\d*[2-9]\\d{2}|\\d*[1-9]\\d{3,}) ms)(.*)".toRegex()
        private val regInfoTotalTime = "Total time: \\d+ ms".toRegex()
    }

    private fun wrapFont(str: String, color: String) = "<font color='$color'>$str</font>"

    fun contains(log: String) = log.contains("[${name}]")

    fun parseToHTML(log: String): String {
        var color: String = color
        if (this@LogType == LogType.State) {
            val result = regStateRed.find(log)
            // Example: "[State] load 350 ms ok" gives $1 "[State] load ", $2 "350 ms" (shown red)
            // and $4 " ok"; the greedy first group picks the last qualifying duration.
            if (result != null && result.groups.size == 5)
                return log.replace(regStateRed,
                        wrapFont("$1", color) + wrapFont("$2", LogType.Error.color) + wrapFont("$4", color)
                )
        } else if (this@LogType == LogType.Info) {
            val result = regInfoTotalTime.find(log)
            // With no capture groups, groups holds only the whole match, so any "Total time" line
            // turns orange.
            if (result != null && result.groups.size == 1)
                color = "#FF6417"
        } else if (this@LogType == LogType.None) {
            // None lines wrap the raw text in CDATA inside the font tag.
            return wrapFont("<![CDATA[$log]]>", color)
        }
        return wrapFont(log, color)
    }
}
