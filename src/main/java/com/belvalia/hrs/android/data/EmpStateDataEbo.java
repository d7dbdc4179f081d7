/*
 * Concrete, empty subclass of EmpStateDataCoreEbo that inherits everything unchanged.
 */
package com.belvalia.hrs.android.data;

public class EmpStateDataEbo extends EmpStateDataCoreEbo
{
}
