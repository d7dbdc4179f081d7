/*
 * Concrete, empty subclass so system-note query criteria can be created through its public
 * constructor.
 */
package com.belvalia.bdc.android.data;

public class SystemNoteQueryBean extends SystemNoteCoreQueryBean
{
}
