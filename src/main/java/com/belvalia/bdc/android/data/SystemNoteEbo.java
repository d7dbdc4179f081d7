/*
 * Concrete, empty subclass that makes the abstract system-note entity instantiable without adding
 * fields.
 */
package com.belvalia.bdc.android.data;

public class SystemNoteEbo extends SystemNoteCoreEbo
{
}
