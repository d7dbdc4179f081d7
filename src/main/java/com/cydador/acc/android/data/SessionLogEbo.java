/*
 * Empty concrete subclass that makes SessionLogCoreEbo instantiable.
 */
package com.cydador.acc.android.data;

public class SessionLogEbo extends SessionLogCoreEbo
{
}
