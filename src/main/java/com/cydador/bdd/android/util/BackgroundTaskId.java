/*
 * String ids that name AndroidAnnotations background task groups, with one call that cancels them
 * all.
 */
package com.cydador.bdd.android.util;

import org.androidannotations.api.BackgroundExecutor;

public class BackgroundTaskId
{
    public static final String COMPUTE                  = "compute";
    public static final String DISK                     = "disk";
    public static final String BACKGROUND_SILENT        = "backgroundSilent";
    public static final String NOTIFICATION_TASK        = "notificationTask"; 
    public static final String SHOW_NOTIFICATION        = "showNotification";

    /**
     * Only ids listed here are cancelled by cancelAllTasks, so a new id constant must be added to
     * this array as well.
     */
    private static String[] taskIds = 
    { 
        COMPUTE, DISK, BACKGROUND_SILENT,
        NOTIFICATION_TASK, SHOW_NOTIFICATION 
    };
    
    public static void cancelAllTasks()
    {
        // Passing true lets tasks that are already running be interrupted, not just those still
        // queued.
        for(String id : taskIds)
            BackgroundExecutor.cancelAll(id, true);
    }
}
