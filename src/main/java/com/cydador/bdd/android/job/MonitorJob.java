package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.Job;
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.google.common.base.MoreObjects;
import com.ralvovo.ama.http.SkyOkHttpClient;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A special Job for {@link MonitorJobManager}.
 *
 */
public abstract class MonitorJob extends Job {
    public static final String NAME = "MonitorJob";
    private static final Logger logger = LoggerFactory.getLogger(MonitorJob.class);

    /**
     * The id of the monitor job manager that runs this job.
     */
    protected final String monitorManagerId;
    private final HashMap<String, String> info = new HashMap<String, String>();

    public MonitorJob(MonitorJobParams params) {
        super(params.buildParams());
        this.monitorManagerId = params.monitorManagerId;
        // Params info is copied, so changing the params after the job is built does not affect
        // this job.
        synchronized (info) {
            info.putAll(params.info);
        }
    }

    /**
     * <pre>
     *  1. Let {@link BelvaLiaHeaderProvider} know the event the job comes from.
     *  2. Notify the owning {@link MonitorJobManager} that the job runs.
     * </pre>
     */
    @Override
    public void onRun() throws Throwable {
        // The event id is per thread, so it is cleared when absent; otherwise a previous job's id
        // on this worker thread would be reused.
        if (info.containsKey("FROM_EVENT")) {
            //Tell BelvaLiaHeaderProvider the event id of this job.
            BelvaLiaHeaderProvider.setEventIdForThread(info.get("FROM_EVENT"));
        } else {
            BelvaLiaHeaderProvider.resetEventIdForThread();
        }
        // From here on, HTTP failures are thrown as runtime exceptions, so the job fails instead
        // of carrying on.
        SkyOkHttpClient.INSTANCE.setThrowRuntimeException(true);
        // Records the job as running in its owning manager, found by id, so status reports can
        // list it.
        JobManagerHolder_.getInstance_(getApplicationContext())
            .getOrCreateJobManager(this.monitorManagerId)
            .onRun(this);
    }

    @Override
    public String toString() {
        return getToStringHelper().toString();
    }


    public void onDone() {

    }

    public MoreObjects.ToStringHelper getToStringHelper() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("tags", this.getTags()).
                add("priority", this.getPriority());
        synchronized (info) {
            for (Map.Entry<String, String> entry : info.entrySet()) {
                helper.add(entry.getKey(), entry.getValue());
            }
        }
        return helper;
    }

    public String getMonitorManagerId() {
        return monitorManagerId;
    }

    /**
     * Please use in read only manner
     */
    public HashMap<String, String> getInformation() {
        return info;
    }

    /**
     * Describe the cause of the job.
     */
    public String getReason() {
        // Concatenating with an empty string turns a missing reason into the text "null" instead
        // of a null reference.
        return "" + info.get("reason");
    }

    /**
     * Tag used by {@link MonitorJobManager} to find the queued jobs of the same kind.
     */
    public abstract String identifyTag();

}
