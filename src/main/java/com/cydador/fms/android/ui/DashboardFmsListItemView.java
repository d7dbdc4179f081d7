/*
 * List-item view that binds the tenant name by having bindTenantNameWrapper call bindTenantName.
 */
package com.cydador.fms.android.ui;

import android.content.Context;

public class DashboardFmsListItemView extends FileWallItemView {

    public DashboardFmsListItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindTenantNameWrapper() {
        bindTenantName();
    }
}
