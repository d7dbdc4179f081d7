/*
 * Abstract full-width popup offering three actions, renew, extend and expire, each hidden until
 * its show method makes it visible. Clicks on each action go to an abstract handler that a
 * subclass in this package implements. fixLocation places the popup at the top of the window, just
 * below the action bar.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.ViewHolder;

public abstract class QRCodePopupWindow extends PopupWindow {

    private final Activity activity;

    public View getRenewView() {
        return renewView;
    }

    public View getExtendView() {
        return extendView;
    }

    public PopupItemView getExpireView() {
        return expireView;
    }

    private View renewView;
    private View extendView;
    private PopupItemView expireView;


    public QRCodePopupWindow(Activity context) {
        super(context);
        this.activity = context;
        init();
    }

    /**
     * Full width and content height; it is focusable and dismissible by outside touches, and the
     * BitmapDrawable built from a null bitmap gives it a non-null background.
     */
    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.invite_qr_code_fragment_popup, null);
        setContentView(contentView);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

        renewView = ViewHolder.get(contentView, R.id.llRenew);
        extendView = ViewHolder.get(contentView, R.id.llExtend);
        expireView = ViewHolder.get(contentView, R.id.expire);

        // All three actions start hidden, so callers must enable the ones they need through the
        // show methods.
        renewView.setVisibility(View.GONE);
        extendView.setVisibility(View.GONE);
        expireView.setVisibility(View.GONE);

        renewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRenewClick(v);
            }
        });
        extendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExtendClick(v);
            }
        });

        expireView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpireClick(v);
            }
        });
    }

    /**
     * Package-private, so only subclasses in this package can implement them.
     */
    abstract void onExpireClick(View v);

    abstract void onExtendClick(View v);

    abstract void onRenewClick(View v);

    /**
     * The visible display frame's top edge plus the action bar height gives the y offset; for
     * example a frame top of 72 and an action bar of 168 place the popup at y 240. It needs an
     * activity that has an action bar.
     */
    public void fixLocation() {
        Rect frame = new Rect();
        Window window = activity.getWindow();

        window.getDecorView().getWindowVisibleDisplayFrame(frame);

        showAtLocation(window.getDecorView(),  Gravity.TOP, 0, frame.top + activity.getActionBar().getHeight());
    }

    /**
     * Each show method toggles just its own view between VISIBLE and GONE.
     */
    public void showExpire(boolean visible) {
        if (visible)
            expireView.setVisibility(View.VISIBLE);
        else
            expireView.setVisibility(View.GONE);
    }

    public void showExtend(boolean visible) {
        if (visible)
            extendView.setVisibility(View.VISIBLE);
        else
            extendView.setVisibility(View.GONE);
    }

    public void showRenew(boolean visible) {
        if (visible)
            renewView.setVisibility(View.VISIBLE);
        else
            renewView.setVisibility(View.GONE);
    }
}
