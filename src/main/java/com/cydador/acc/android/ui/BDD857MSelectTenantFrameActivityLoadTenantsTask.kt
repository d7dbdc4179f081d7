/*
 * Loads the tenant view models through the frame activity's prepareData as a LifecycleAwareTask
 * tied to that activity, then passes the list to its setViews.
 */
package com.cydador.acc.android.ui

import com.ralvovo.ama.util.LifecycleAwareTask

import java.sql.SQLException

class BDD857MSelectTenantFrameActivityLoadTenantsTask(private val frame: BDD857MSelectTenantFrameActivity) : LifecycleAwareTask<List<BDD857MSelectTenantFrameActivity.TenantViewModel>>(frame) {
    @Throws(SQLException::class)
    public override fun doTask(): List<BDD857MSelectTenantFrameActivity.TenantViewModel> {
        return this.frame.prepareData()
    }

    public override fun onResult(result: List<BDD857MSelectTenantFrameActivity.TenantViewModel>) {
        this.frame.setViews(result)
    }
}
