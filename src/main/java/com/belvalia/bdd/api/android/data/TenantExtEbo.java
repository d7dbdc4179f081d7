/*
 * Concrete TenantExtCoreEbo that adds no fields or behavior.
 */
package com.belvalia.bdd.api.android.data;

public class TenantExtEbo extends TenantExtCoreEbo
{
}
