/*
 * Concrete, empty subclass of EmpTerminateRecCoreEbo that inherits everything unchanged.
 */
package com.belvalia.hrs.android.data;

public class EmpTerminateRecEbo extends EmpTerminateRecCoreEbo
{
}
