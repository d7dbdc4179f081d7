/*
 * Null-safe checks on a display group: whether its tenant type is one of the two root kinds, and
 * whether its user type counts as owner-admin.
 */
package com.cydador.bdd.android.ui;

import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.util.UserType;

public class RosterUtil {
    public static boolean isRootGroup(final DispGroupData dispGroupData) {
        // equals is called on the enum constant, so a null tenant type gives false instead of
        // throwing.
        return dispGroupData != null && (TenantTypeEnum.OdRoot.equals(dispGroupData.getTenantType()) || TenantTypeEnum.WdRoot.equals(
                dispGroupData.getTenantType()));
    }

    public static boolean isOwnerAdmin(final DispGroupData dispGroupData) {
        return dispGroupData != null && UserType.identifyOwnerAdmin(dispGroupData.getGroupUserType());

    }
}
