/*
 * Empty concrete subclass that makes SessionLogCoreQueryBean instantiable.
 */
package com.cydador.acc.android.data;

public class SessionLogQueryBean extends SessionLogCoreQueryBean
{
}
