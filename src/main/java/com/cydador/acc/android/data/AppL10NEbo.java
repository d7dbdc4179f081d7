/*
 * Subclass that adds no members of its own to AppL10NCoreEbo.
 */
package com.cydador.acc.android.data;

public class AppL10NEbo extends AppL10NCoreEbo
{
}
