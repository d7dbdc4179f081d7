/*
 * Provides stateless checks on app codes and on group data that decide whether a group allows
 * posting or chatting.
 */
package com.cydador.acc.android.util

import com.cydador.acc.android.data.AppEbo
import com.cydador.acc.android.data.ChatAuthorityEnum
import com.cydador.acc.android.data.PostAuthorityEnum
import com.cydador.acc.android.data.TenantTypeEnum
import com.cydador.bdd.android.data.DispGroupData
import com.cydador.bdd.android.util.UserType
import com.ralvovo.ama.util.notIn

import kotlin.jvm.JvmStatic

object GroupUtils {
    @JvmStatic
    fun containsAppCode(ownerAppCodes: Collection<String>, appCode: String?) =
        ownerAppCodes.any { it.equals(appCode, ignoreCase = true) }

    fun containsAppCode2(ownerApps: Collection<AppEbo>, appCode: String?) =
        containsAppCode(ownerApps.map { it.appCode }, appCode)

    /**
     * Returns false for a null group and for a null or blank tid.
     */
    fun hasTid(groupData: DispGroupData?): Boolean = !groupData?.tid.isNullOrBlank()

    /**
     * && binds tighter than ||, so ForBuddy always passes. Other groups need a tenant type that
     * passes notIn against TempChat and ForBiz, plus either Allow for posting or an owner-admin
     * user type.
     */
    fun allowToPost(group: DispGroupData) =
        group.tenantType == TenantTypeEnum.ForBuddy ||
                notIn(group.tenantType, arrayOf(TenantTypeEnum.TempChat, TenantTypeEnum.ForBiz)) &&
                (group.canPost == PostAuthorityEnum.Allow || UserType.identifyOwnerAdmin(group.groupUserType)
                        )

    /**
     * ForBuddy always passes. A null canChat counts as allowed, the same as AllowAll.
     */
    fun allowToChat(group: DispGroupData) =
        group.tenantType == TenantTypeEnum.ForBuddy ||
                (group.canChat == null || group.canChat == ChatAuthorityEnum.AllowAll ||
                        UserType.identifyOwnerAdmin(group.groupUserType))

    fun inRange(x: Int, n: Int, m: Int) = x >= 0 && x < m
}
