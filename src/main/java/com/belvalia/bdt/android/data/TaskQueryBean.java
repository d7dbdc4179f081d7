/*
 * Concrete TaskCoreQueryBean that keeps the parent's sort defaults.
 */
package com.belvalia.bdt.android.data;

public class TaskQueryBean extends TaskCoreQueryBean {

    public TaskQueryBean() {
        super();
    }

}
