/*
 * Concrete, empty subclass that makes the abstract localized-note entity instantiable.
 */
package com.belvalia.bdc.android.data;

public class SystemNoteL10NEbo extends SystemNoteL10NCoreEbo
{
}
