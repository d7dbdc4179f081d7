package com.cydador.bdd.android.data.cache

import com.cydador.bdd.android.job.JobApi_

/**
 * Supplies the job API by calling JobApi_.getInstance_ with CacheRevampUtil.app on each
 * invocation.
 */
internal object CacheRevampUtilJobApiProvider : () -> JobApi_ {
    override fun invoke(): JobApi_ {
        return JobApi_.getInstance_(CacheRevampUtil.app)
    }

}
