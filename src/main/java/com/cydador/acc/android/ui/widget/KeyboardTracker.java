/*
 * Turns height changes of a watched view into a soft keyboard height, keeping it in memory and in
 * AppDefaultPreference and passing each change to an optional listener. ViewHeightTracker calls
 * onHeightDecrease or onHeightIncrease, both of which go through handleHeightChange. A value of -1
 * means unknown, and getKeyboardHeight then reloads the stored value.
 */
package com.cydador.acc.android.ui.widget;

import android.view.View;

import com.cydador.acc.android.ui.chat.ViewHeightTracker;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;

public class KeyboardTracker extends ViewHeightTracker{
    /**
     * Obtained once from the application instance when the tracker is built.
     */
    private SkyMobileSetting setting = SkyMobileSetting_.getInstance_(CoreApplication_.getInstance());

    public KeyboardTracker(){}
    interface KeyboardTrackerListener{
        void onHeightChange(int keyboardHeight, int currentViewHeight, int previousKeyboardHeight, int originalHeight);
    }

    /**
     * Null when the no-argument constructor is used; handleHeightChange checks for this.
     */
    KeyboardTrackerListener listener;
    public KeyboardTracker(KeyboardTrackerListener listener){
        this.listener = listener;
    }

    /**
     * -1 marks no height known yet; getKeyboardHeight lazily loads the stored one.
     */
    private int keyboardHeight = -1;

    public void initKeyboardHeightIfNotInit(int initKeyboardHeight){
        // Recomputes when no height is known or the known one is under 1.5 times the given value.
        // For example, with a screen height of 2000 and an input of 300, a stored 400 is below
        // 450, so the height becomes 2000/2 - 300 = 700 and is persisted.
        if(getKeyboardHeight() == -1 || getKeyboardHeight() < 1.5*initKeyboardHeight){
            keyboardHeight = DisplayUtil_.getInstance_(CoreApplication_.getInstance()).getScreenHeight()/2 - initKeyboardHeight;
            AppDefaultPreference.setKeyBoardHeight(keyboardHeight);
        }
    }

    @Override
    public void attach(View targetView) {
        super.attach(targetView);
    }

    @Override
    protected void onHeightDecrease(int currentViewHeight, int originalHeight) {
        super.onHeightDecrease(currentViewHeight, originalHeight);
        handleHeightChange(currentViewHeight);
    }

    @Override
    protected void onHeightIncrease(int currentViewHeight, int originalHeight) {
        super.onHeightIncrease(currentViewHeight, originalHeight);
        handleHeightChange(currentViewHeight);
    }

    private void handleHeightChange(int currentViewHeight){
        // The old value is kept so the listener can compare the new height with the previous one.
        int previousKeyboardHeight = this.keyboardHeight;
        // At the original height, the last measured keyboard height is kept rather than reset to
        // 0, so it stays available while the keyboard is hidden; for example, original 1800 and
        // current 1100 store 700.
        if(getOriginalHeight() != currentViewHeight) {
            keyboardHeight = getOriginalHeight() - currentViewHeight;
            AppDefaultPreference.setKeyBoardHeight(keyboardHeight);
        }

        if(listener != null){
            listener.onHeightChange(keyboardHeight, currentViewHeight, previousKeyboardHeight, getOriginalHeight());
        }
    }

    public boolean hasKeyboardHeight(){
        // Goes through getKeyboardHeight, so a stored value counts even before any measurement.
        return getKeyboardHeight() != -1;
    }

    public int getKeyboardHeight() {
        if(keyboardHeight == -1){
            keyboardHeight = AppDefaultPreference.getKeyboardHeight();
        }
        return keyboardHeight;
    }

    public void clearState(){
        keyboardHeight = -1;
        // The stored copy is reset too, so the lazy reload cannot bring back the old height.
        AppDefaultPreference.setKeyBoardHeight(-1);
    }
}
