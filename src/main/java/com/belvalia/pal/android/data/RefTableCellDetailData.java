package com.belvalia.pal.android.data;

/**
 * Concrete subclass of RefTableCellDetailCoreData that adds no members.
 */
public class RefTableCellDetailData extends RefTableCellDetailCoreData {
}
