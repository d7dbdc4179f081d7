/*
 * Final subclass of AppContentProvider adding no fields or behavior.
 */
package com.cydador.bdd.android.provider;

public final class AppContentProvider_
    extends AppContentProvider
{
}
