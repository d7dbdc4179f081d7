/*
 * Group extractor that returns the given group name for any chat id.
 */
package com.cydador.acc.android.service

public class CMUtilsFixedGroupNameExtractor(private val groupName: String) : TextParamTransformer.GroupExtractor() {
    override fun call(tid: String?) : String {
        return groupName
    }
}
