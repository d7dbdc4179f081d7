/*
 * A subclass of JobApi that fills the inherited groupDao, jobManagerHolder and context fields from
 * the given Context. Each getInstance_ call creates a new object. Calling rebind swaps the context
 * and reruns init_, so both helpers are fetched again for the new context. The rootFragment is
 * stored, but init_ does not read it.
 */
package com.cydador.bdd.android.job;

import android.content.Context;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.service.JobManagerHolder_;

public final class JobApi_
    extends JobApi
{

    private Context context_;
    private Object rootFragment_;

    private JobApi_(Context context) {
        context_ = context;
        init_();
    }

    private JobApi_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static JobApi_ getInstance_(Context context) {
        return new JobApi_(context);
    }

    public static JobApi_ getInstance_(Context context, Object rootFragment) {
        return new JobApi_(context, rootFragment);
    }

    private void init_() {
        groupDao = GroupDao_.getInstance_(context_);
        jobManagerHolder = JobManagerHolder_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
