/*
 * Concrete eform log entity that adds nothing to its EformLogCoreEbo base.
 */
package com.belvalia.bpm.android.data;

public class EformLogEbo extends EformLogCoreEbo
{
}
