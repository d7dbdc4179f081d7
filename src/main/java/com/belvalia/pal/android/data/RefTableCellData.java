package com.belvalia.pal.android.data;

/**
 * Concrete subclass of RefTableCellCoreData that adds no members.
 */
public class RefTableCellData extends RefTableCellCoreData {
}
