/*
 * Empty concrete subclass that makes RoleFuncMapCoreQueryBean instantiable.
 */
package com.cydador.acc.android.data;

public class RoleFuncMapQueryBean extends RoleFuncMapCoreQueryBean
{
}
