/*
 * A concrete ConfigCoreData with no members of its own; only its implicit no-argument constructor
 * exists.
 */
package com.belvalia.ccn.android.data;

public class ConfigData extends ConfigCoreData
{
}
