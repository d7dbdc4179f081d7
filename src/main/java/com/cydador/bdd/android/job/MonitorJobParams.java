/*
 * Collects the settings for one queued job: a JobQueue Params built from the priority, a free-form
 * info map used for logging, and the monitor manager id that becomes a tag. Callers create it
 * through one of the constructors and chain the fluent setters to adjust tags, network and
 * persistence on the wrapped Params. They then call buildParams to hand the Params to the queue.
 * Every accessor of the info map locks on the map itself, so toInfoString can iterate it while
 * other threads add entries.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.Params;
import com.google.common.base.MoreObjects;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 用于控制Job的行為
 *
 */
public class MonitorJobParams {
    /**
     * Kept alongside params because toInfoString reports this field; assigning it later does not
     * change the priority already stored in params.
     */
    public int priority;
    /**
     * Null after the two-argument constructor; it must be assigned before buildParams, which
     * throws otherwise.
     */
    public String monitorManagerId;
    public final Params params;
    public final HashMap<String, String> info = new HashMap<>();

    public final String reason;

    public MonitorJobParams(int priority, String reason) {
        this.priority = priority;
        this.reason = reason;
        this.params = new Params(priority);
        put("reason", reason);
    }

    public MonitorJobParams(int priority, String monitorManagerId, String reason) {
        this.priority = priority;
        this.monitorManagerId = monitorManagerId;
        this.reason = reason;
        this.params = new Params(priority);
        this.params.addTags(monitorManagerId);
        put("reason", reason);
    }

    /**
     * The copy gets a separate Params via clone, so tags or flags added to one do not reach the
     * other; its info map starts with only the reason entry, not src's other entries.
     */
    public MonitorJobParams(MonitorJobParams src) {
        this.priority = src.priority;
        this.monitorManagerId = src.monitorManagerId;
        this.reason = src.reason;
        this.params = clone(src.params);
        put("reason", reason);
    }

    private Params clone(Params params) {
        Params params2 = new Params(params.getPriority());
        params2.setPersistent(params.isPersistent());
        params2.setRequiresNetwork(params.isNetworkRequired());
        params2.setRequiresUnmeteredNetwork(params.isUnmeteredNetworkRequired());
        params2.setDelayMs(params.getDelayMs());
        params2.setGroupId(params.getGroupId());
        params2.setSingleId(params.getSingleId());
        HashSet<String> tags = params.getTags();
        if (tags != null && tags.isEmpty() == false) {
            params2.addTags(tags.toArray(new String[0]));
        }
        return params2;
    }

    public void put(String key, String value) {
        synchronized (info) {
            info.put(key, value);
        }
    }

    public MonitorJobParams addTags(String... tags) {
        this.params.addTags(tags);
        return this;
    }

    public MonitorJobParams putInfo(String key, String value) {
        synchronized (info) {
            info.put(key, value);
            return this;
        }
    }

    public MonitorJobParams putAllInfos(Map<String, String> infos) {
        synchronized (info) {
            info.putAll(infos);
            return this;
        }
    }

    public MonitorJobParams setRequiresNetwork(boolean requiresNetwork) {
        this.params.setRequiresNetwork(requiresNetwork);
        return this;
    }

    public MonitorJobParams setPersistent(boolean persistent) {
        this.params.setPersistent(persistent);
        return this;
    }

    public Params buildParams() {
        if (monitorManagerId == null) {
            throw new RuntimeException("monitorManagerId should not be null");
        }
        // Ensures the manager id is among the tags once: with tags {"a"} and id "m" the result is
        // {"a","m"}, and if "m" is already present nothing is added. A null tag is dropped from
        // the returned set first.
        HashSet<String> tags = params.getTags();
        if (tags == null || tags.isEmpty()) {
            this.params.addTags(monitorManagerId);
        } else {
            tags.remove(null);
            if (tags.contains(monitorManagerId) == false) {
                this.params.addTags(monitorManagerId);
            }
        }
        return this.params;
    }

    public String toInfoString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
        toStringHelper.add("priority", priority);
        synchronized (info) {
            for (Map.Entry<String, String> entry : info.entrySet()) {
                toStringHelper.add(entry.getKey(), entry.getValue());
            }
        }

        return toStringHelper.toString();
    }
}
