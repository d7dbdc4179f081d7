/*
 * Empty concrete subclass that makes RoleFuncMapCoreEbo instantiable.
 */
package com.cydador.acc.android.data;

public class RoleFuncMapEbo extends RoleFuncMapCoreEbo
{
}
