/*
 * Base for jobs that carry a manager id and a map of extra details. Every instance is tagged
 * MonitorJob, and its string form lists tags, priority and each detail entry.
 */
package com.cydador.bdd.android.service;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class MonitorJob extends Job {

    public static final String NAME = "MonitorJob";

    private final HashMap<String, Serializable> information = new HashMap<>();

    private final String monitorManagerId;

    public MonitorJob(final String monitorManagerId, final HashMap<String, Serializable> information, final Params params) {
        super(params.addTags(NAME));
        this.monitorManagerId = monitorManagerId;
        // Copies the entries, so later changes to the caller's map do not show up in this job.
        this.information.putAll(information);
    }

    public abstract String identifyTag();

    /**
     * The default run only fetches or creates the manager named by monitorManagerId on the shared
     * holder.
     */
    @Override
    public void onRun() throws Throwable {
        // override in sub-class
        JobManagerHolder_.getInstance_(getApplicationContext())
                .getOrCreateJobManager(monitorManagerId);
    }

    @Override
    public String toString() {
        return getToStringHelper().toString();
    }

    public MoreObjects.ToStringHelper getToStringHelper() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);

        // Fixed information
        stringHelper
                .add("tags", getTags())
                .add("priority", getPriority())
                ;

        // Dynamic information
        for(Map.Entry<String, Serializable> entry: information.entrySet()) {
            // HashMap iteration order is unspecified, so detail entries may appear in any order.
            stringHelper.add(entry.getKey(), entry.getValue());
        }

        return stringHelper;
    }
}
