/*
 * Answers role and permission questions by comparing tenant user type values with enum constants.
 * identifyOwner, identifyAdmin and identifyOwnerAdmin each come in two overloads with identical
 * logic: one for the imported TenantUserTypeEnum and one for the TenantUserTypeEnum of the
 * api.android.data package. Each check calls equals on the constant, so a null argument yields
 * false instead of throwing.
 */
package com.cydador.bdd.android.util;

import com.cydador.acc.android.data.PostAuthorityEnum;
import com.cydador.acc.android.data.TenantPermTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;

public class UserType {
    public static boolean identifyOwner(final TenantUserTypeEnum tute) {
        return TenantUserTypeEnum.Owner.equals(tute);
    }

    public static boolean identifyOwner(final com.belvalia.bdd.api.android.data.TenantUserTypeEnum tute) {
        return com.belvalia.bdd.api.android.data.TenantUserTypeEnum.Owner.equals(tute);
    }

    public static boolean identifyAdmin(final TenantUserTypeEnum tute) {
        return TenantUserTypeEnum.Admin.equals(tute);
    }

    public static boolean identifyAdmin(final com.belvalia.bdd.api.android.data.TenantUserTypeEnum tute) {
        return com.belvalia.bdd.api.android.data.TenantUserTypeEnum.Admin.equals(tute);
    }

    public static boolean identifyOwnerAdmin(final TenantUserTypeEnum tute) {
        return TenantUserTypeEnum.Owner.equals(tute) || TenantUserTypeEnum.Admin.equals(tute);
    }

    public static boolean identifyOwnerAdmin(final com.belvalia.bdd.api.android.data.TenantUserTypeEnum tute) {
        return com.belvalia.bdd.api.android.data.TenantUserTypeEnum.Owner.equals(tute)
                || com.belvalia.bdd.api.android.data.TenantUserTypeEnum.Admin.equals(tute);
    }

    public static boolean identifyMember(final TenantUserTypeEnum tute) {
        return TenantUserTypeEnum.Member.equals(tute);
    }

    /**
     * True when the tenant permission type is Member, whatever the user type, or when the user is
     * Admin or Owner. For example, tpte Member with tute Member gives true, and any other tpte
     * with tute Member gives false.
     */
    public static boolean identifyCanInvite(final TenantPermTypeEnum tpte, final TenantUserTypeEnum tute) {
        return TenantPermTypeEnum.Member.equals(tpte)
                || TenantUserTypeEnum.Admin.equals(tute)
                || TenantUserTypeEnum.Owner.equals(tute);
    }

    /**
     * && binds before ||, so Owner and Admin may always post, while a Member needs pae equal to
     * Allow; a null or other tute returns false.
     */
    public static boolean canPost(final TenantUserTypeEnum tute, final PostAuthorityEnum pae) {
        return UserType.identifyOwnerAdmin(tute)
                || TenantUserTypeEnum.Member.equals(tute) && PostAuthorityEnum.Allow.equals(pae);
    }
}
