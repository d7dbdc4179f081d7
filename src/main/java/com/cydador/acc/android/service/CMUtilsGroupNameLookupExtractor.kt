/*
 * Group extractor that looks up the group name for a chat id through CMUtils.
 */
package com.cydador.acc.android.service

public class CMUtilsGroupNameLookupExtractor(private val config: TextParamTransformer.Config) : TextParamTransformer.GroupExtractor() {
    override fun call(tid: String) : String {
        return CMUtils.obtainGroupName(config, tid)
    }
}
