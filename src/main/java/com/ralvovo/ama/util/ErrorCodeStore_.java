/*
 * Provides one shared ErrorCodeStore per process. The first getInstance_ call builds it on the
 * application context, sets bdcUserErrorCodeStore from that class's shared instance, sets context,
 * and then runs prepareErrorCodeMap before afterInject. Later calls return the same object.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import com.belvalia.bdc.android.data.BdcUserErrorCodeStore_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorCodeStore_
    extends ErrorCodeStore
{

    private Context context_;
    private Object rootFragment_;

    private ErrorCodeStore_(Context context) {
        context_ = context;
    }

    private ErrorCodeStore_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
        bdcUserErrorCodeStore = BdcUserErrorCodeStore_.getInstance_(context_);
        ErrorCodeStore_.this.context = context_;
        // prepareErrorCodeMap reads context and bdcUserErrorCodeStore, so both assignments above
        // must stay before this call.
        prepareErrorCodeMap();
        afterInject();
    }

    public static ErrorCodeStore_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ErrorCodeStore_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static ErrorCodeStore_ instance_;

}
