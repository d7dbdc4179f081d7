/*
 * Picks the name shown for a notification's sender from its sender type, using a group, brand or
 * user display name.
 */
package com.cydador.acc.android.service

import com.ralvovo.ama.data.NotifyData

public class CMUtilsSenderTypeNameExtractor(private val config: TextParamTransformer.Config) : TextParamTransformer.NameExtractor() {
    override fun call(data: NotifyData, tid: String?, userOid: Long): String {
        // a sender oid of 0 gives the group name for business notifications, otherwise the brand name
        fun acct(senderUserOid: Int?) = when (data.senderType) {
            // A null sender oid is not 0, so for user senders it falls through to the user display
            // name.
            NotifyData.SenderTypeEnum.TenantUser, NotifyData.SenderTypeEnum.User ->
                if (senderUserOid == 0 && data.isForBiz) getGroupName(tid ?: data.tid)
                else if (senderUserOid == 0) CMUtils.setting.brandName
                else getUserDisplayName(userOid, data.did)

            // Tenant senders show a group name, taking the given tid and falling back to the
            // notification's own tid.
            NotifyData.SenderTypeEnum.Tenant -> getGroupName(tid ?: data.tid)
            else -> getUserDisplayName(userOid, data.did)
        }

        return acct(data.senderUserOid)
    }
    private fun getGroupName(tid: String) = CMUtils.obtainGroupName(config, tid)
    private fun getUserDisplayName(userOid: Long, did: String) = CMUtils.obtainUserDisplayName(config, userOid, did)
}
