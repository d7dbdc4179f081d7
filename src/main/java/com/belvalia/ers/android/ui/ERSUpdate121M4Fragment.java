/*
 * Overrides queryEntityBG to fetch the expense via escalateExpenseExtEntryFromView121M3Sync on
 * getRsc() cast to ERS121MRsc, passing getKeyEbo() and the given ids and returning the result's
 * entity; RestException propagates.
 */
package com.belvalia.ers.android.ui;

import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.resource.ERS121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.exception.RestException;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ERSUpdate121M4Fragment
extends ERSUpdate121M4CoreFragment
{
    @Override
    protected ExpenseEbo queryEntityBG(Ids ids) throws RestException {
        return ((ERS121MRsc)this.getRsc()).escalateExpenseExtEntryFromView121M3Sync(getKeyEbo(), ids).getEntity();
    }
}
