/*
 * Empty concrete subclass that makes SignUpResultCoreData instantiable.
 */
package com.cydador.acc.android.data;

public class SignUpResultData extends SignUpResultCoreData
{
}
