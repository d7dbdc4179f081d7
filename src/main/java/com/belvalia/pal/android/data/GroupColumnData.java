package com.belvalia.pal.android.data;

/**
 * 群組欄位設定
 */
public class GroupColumnData extends GroupColumnCoreData {
    
}
