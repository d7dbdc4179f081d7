/*
 * Async task that disables a bound MenuItem and View while it runs and enables them again
 * afterwards. onPostExecute and onCancelled(Exception) are final and wrap the postExecute and
 * cancelled hooks in try/finally. Subclasses therefore override the hooks, and the controls come
 * back even when a hook throws.
 */
package com.ralvovo.ama.ui;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.cydador.acc.android.ui.AccAsyncTask;

public abstract class ViewBindAsyncTask <Params, Progress, Result> extends AccAsyncTask<Params, Progress, Result> {
    private MenuItem item;
    private View view;

    protected void postExecute(Result result){super.onPostExecute(result);}
    protected void cancelled(Exception ex){super.onCancelled(ex);}

    public ViewBindAsyncTask(Context context) {
        super(context);
    }

    /**
     * Bind before execution, since onPreExecute disables only what is bound at that moment; a
     * second bind replaces the first.
     */
    public void bind(MenuItem item) {
        this.item = item;
    }

    public void bind(View view) {
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        setEnable(false);
    }

    @Override
    protected final void onPostExecute(Result result) {
        try {
            postExecute(result);
        } finally {
            setEnable(true);
        }
    }

    @Override
    protected final void onCancelled(Exception e) {
        try {
            cancelled(e);
        } finally {
            setEnable(true);
        }
    }

    private void setEnable(boolean enable){
        if (item != null)
            item.setEnabled(enable);
        if (view != null)
            view.setEnabled(enable);
    }
}
