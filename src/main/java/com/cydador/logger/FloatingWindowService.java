/*
 * Shows a small draggable overlay window above other apps for as long as the service runs.
 * onCreate inflates the layout, wires a touch listener that moves the window and a click listener
 * for its two buttons, then adds the view to the window manager. onDestroy removes it. Touch
 * events pass raw screen coordinates to dragTray, which keeps the previous point in two fields and
 * shifts the layout params by the difference. One button opens LoggerActivity with the start
 * action and the other stops the service.
 */
package com.cydador.logger;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class FloatingWindowService extends Service {

    /////////////////////////////////////////////////////////////////////////
    // Static Finals
    /////////////////////////////////////////////////////////////////////////
    private static final String LOG_TAG = "FloatingWindowService";
    
    
    /////////////////////////////////////////////////////////////////////////
    // Members
    /////////////////////////////////////////////////////////////////////////
    private WindowManager mWindowManager;
    /**
     * Overlay view and its params, both built in onCreate. With top-left gravity, the params' x
     * and y are the window's offset from the screen's top-left corner.
     */
    private View mRootLayout;
    private WindowManager.LayoutParams mRootLayoutParams;
        
    /**
     * Last raw touch position seen by dragTray. It is set on ACTION_DOWN and after every move, so
     * each move adds only the change since the previous event.
     */
    private int mPrevDragX;
    private int mPrevDragY;
    
    private FWindowClickListener mFWindowClickListener;
    
    
    /////////////////////////////////////////////////////////////////////////
    // Constructor
    /////////////////////////////////////////////////////////////////////////
    public FloatingWindowService() {
    }

    @Override
    public void onCreate() {
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        
        // Inflated with no parent because the view is attached through WindowManager rather than
        // placed in an activity's view hierarchy.
        mRootLayout = LayoutInflater.from(this).inflate(R.layout.floating_window, null);        
        mRootLayout.setOnTouchListener(new FWindowTouchListener());

        mFWindowClickListener = new FWindowClickListener();
        mRootLayout.findViewById(R.id.start_log).setOnClickListener(mFWindowClickListener);
        mRootLayout.findViewById(R.id.hide_floating_window).setOnClickListener(mFWindowClickListener);
                
        // From API 26 on, overlays over other apps must use TYPE_APPLICATION_OVERLAY; older
        // releases use TYPE_PHONE.
        final int type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                                       : WindowManager.LayoutParams.TYPE_PHONE;
        mRootLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS 
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
                );
        
        // Makes x and y absolute offsets from the top-left corner, which is what the additions in
        // dragTray assume.
        mRootLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        
        mWindowManager.addView(mRootLayout, mRootLayoutParams);
    }
    
    
    /////////////////////////////////////////////////////////////////////////
    // Inherited
    /////////////////////////////////////////////////////////////////////////
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started and stopped.
        return null;
    }

    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        // Puts the window back at the top-left corner on any configuration change, such as a
        // rotation.
        mRootLayoutParams.x = 0;
        mRootLayoutParams.y = 0;
        mWindowManager.updateViewLayout(mRootLayout, mRootLayoutParams);
    }

    @Override
    public void onDestroy() {
        if (mRootLayout != null) {
            mWindowManager.removeView(mRootLayout);
        }
    }

    
    /////////////////////////////////////////////////////////////////////////
    // Implementations
    /////////////////////////////////////////////////////////////////////////
    private void dragTray(final int action, final int x, final int y) {
        // Example: DOWN at (100,200) stores that point. A MOVE to (130,190) adds 30 to x and -10
        // to y, then stores (130,190). UP and CANCEL fall to the default case and move nothing.
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            mPrevDragX = x;
            mPrevDragY = y;
            break;
        case MotionEvent.ACTION_MOVE:
                /**
                 * if the user is dragging
                 */
                float xDiff = (x - mPrevDragX);
                float yDiff = (y - mPrevDragY);
                
                // The float differences are cast back to int when added, so the window moves in
                // whole pixels.
                mRootLayoutParams.x = (int) (mRootLayoutParams.x + xDiff);
                mRootLayoutParams.y = (int) (mRootLayoutParams.y + yDiff);
                
                mPrevDragX = x;
                mPrevDragY = y;
                
                // Repositions the existing overlay without removing and re-adding it.
                mWindowManager.updateViewLayout(mRootLayout, mRootLayoutParams);
            break;
        default:
            break;
        }
    }
    
    
    /////////////////////////////////////////////////////////////////////////
    // Inner Classes
    /////////////////////////////////////////////////////////////////////////
    private class FWindowTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            // The masked action has the pointer-index bits removed, so it compares equal to the
            // plain constants below.
            final int maskedAction = event.getActionMasked();
            switch (maskedAction) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                dragTray(maskedAction, (int) event.getRawX(), (int) event.getRawY());
                // These events are consumed here, so a release reports a click on the touched view
                // itself; a release that ends a drag counts as well.
                if (maskedAction == MotionEvent.ACTION_UP)  {
                    v.performClick();
                }
                return true;
            }
            // Other actions, such as a second pointer going down, are left unconsumed.
            return false;
        }
    }
    
    private class FWindowClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            if (Consts.DEBUG) {
                Log.d(LOG_TAG, "onClick() : " + v);
            }
            
            // The intent carries ACTION_START_LOG, which LoggerActivity checks after its views are
            // set up in order to begin a run. NEW_TASK is required when starting an activity from
            // a Service context. CLEAR_TOP drops any activities that sit above an existing
            // LoggerActivity in its task.
            if (v.getId() == R.id.start_log) {
                Intent intent = LoggerActivity_.intent(FloatingWindowService.this)
                        .action(LoggerActivity.ACTION_START_LOG)
                        .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .get();
                FloatingWindowService.this.startActivity(intent);
            } else if (v.getId() == R.id.hide_floating_window) {
                // Stopping the service leads to onDestroy, which takes the overlay off the screen.
                FloatingWindowService.this.stopSelf();
            }
        }
    }
    
}
