/*
 * Concrete form of EmpInfoItemMapCoreEbo that adds no members of its own.
 */
package com.belvalia.pal.android.data;

public class EmpInfoItemMapEbo extends EmpInfoItemMapCoreEbo
{
}
