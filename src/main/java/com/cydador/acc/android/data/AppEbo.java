/*
 * Concrete subclass that adds nothing to AppCoreEbo, so its fields can be instantiated.
 */
package com.cydador.acc.android.data;

public class AppEbo extends AppCoreEbo
{
}
