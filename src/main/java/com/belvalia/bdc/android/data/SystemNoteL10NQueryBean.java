/*
 * Concrete, empty subclass so localized-note query criteria can be created through its public
 * constructor.
 */
package com.belvalia.bdc.android.data;

public class SystemNoteL10NQueryBean extends SystemNoteL10NCoreQueryBean
{
}
