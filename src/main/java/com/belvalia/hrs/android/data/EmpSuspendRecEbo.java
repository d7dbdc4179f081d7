/*
 * Concrete, empty subclass of EmpSuspendRecCoreEbo that inherits everything unchanged.
 */
package com.belvalia.hrs.android.data;

public class EmpSuspendRecEbo extends EmpSuspendRecCoreEbo
{
}
