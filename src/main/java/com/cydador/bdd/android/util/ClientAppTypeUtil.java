/*
 * Picks the client app type from the running package name, returning null for any package other
 * than the two it knows.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ClientAppTypeEnum;

public class ClientAppTypeUtil
{
    public static ClientAppTypeEnum getClientAppTypeEnum(Context context)
    {
        String packageName = context.getPackageName();
        if("com.buddygo.bdd".equals(packageName))
            return ClientAppTypeEnum.BuddyGo;
        else
        if("com.belvalia.bdd".equals(packageName))
            return ClientAppTypeEnum.BelvaLia;
        else
           return null;
    }
}
