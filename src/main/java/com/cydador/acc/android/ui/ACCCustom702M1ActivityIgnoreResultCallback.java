/*
 * Callback typed to Void for an API request: the owning activity is kept in outer, the host
 * activity goes to the superclass, and successful results are ignored.
 */
package com.cydador.acc.android.ui;

import androidx.fragment.app.FragmentActivity;

import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LongTermApiCallback;

class ACCCustom702M1ActivityIgnoreResultCallback extends LongTermApiCallback<Void> {
    final ACCCustom702M1Activity outer;

    ACCCustom702M1ActivityIgnoreResultCallback(ACCCustom702M1Activity outer, FragmentActivity mainActivity) {
        super(mainActivity);
        this.outer = outer;
    }

    @Override public void onSuccess(RestResult<Void> result) {}
}
