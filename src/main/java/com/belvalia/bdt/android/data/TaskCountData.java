/*
 * Concrete TaskCountCoreData; a new instance starts with all three counts at zero.
 */
package com.belvalia.bdt.android.data;

public class TaskCountData extends TaskCountCoreData {

    public TaskCountData() {
        super();
    }

}
