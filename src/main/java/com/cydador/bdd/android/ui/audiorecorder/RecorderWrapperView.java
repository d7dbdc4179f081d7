/*
 * Hosts the press-and-hold audio recorder. RecorderView reports presses, releases and finger
 * boundary crossings, and this view turns them into RecordAudioUtil start and stop calls, a timer
 * display and hints sent to OnRecorderFunctionViewCallback. The view fields and recordAudioUtil
 * must be set before afterViews, which sizes the layout, resets the texts and hooks up the
 * RecorderView callback. A RecorderCountDownTimer created for each recording updates elapsed time
 * and progress every 50 ms and stops recording at the limit. The view's height follows the
 * keyboard height given through setKeyboardHeight and falls back to 300dp.
 */
package com.cydador.bdd.android.ui.audiorecorder;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.GetKeyboardHeight;
import com.cydador.bdd.android.util.Utils;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecorderWrapperView extends FrameLayout implements GetKeyboardHeight {

    private static final Logger logger = LoggerFactory.getLogger(RecorderWrapperView.class);

    protected RecorderView recorderView;
    protected TextView     tv_recorderTimer;
    protected TextView     tv_recorderTip;

    protected RecordAudioUtil recordAudioUtil;
    /**
     * Height in pixels applied to the layout; zero or less selects the 300dp fallback.
     */
    protected int extraHeight;

    protected RecorderCountDownTimer countDownTimer;

    private boolean inited;
    /**
     * Color resource ids, resolved to actual colors in setTextColor.
     */
    private int defaultTextColor = R.color.AudioMessage_textColor;
    private int pressedTextColor = R.color.AudioMessage_textColorPressed;

    /**
     * Wall-clock start time, used to reject recordings shorter than MIN_RECORD_TIME.
     */
    private long startRecordingTime;
    protected OnRecorderFunctionViewCallback callback;
    /**
     * Set when the keyboard height changes, so the new height is applied at the next attach to a
     * window.
     */
    private boolean layoutNeedChange;

    public RecorderWrapperView(Context context, int extraHeight, OnRecorderFunctionViewCallback callback) {
        super(context);
        this.extraHeight = extraHeight;
        this.callback = callback;
    }

    protected void afterViews() {
        initLayout();
        tv_recorderTimer.setText(Utils.formatTimeSpent(0));
        tv_recorderTip.setText(R.string.bdd_761m_1_btn_longPress);
        recorderView.setCallback(onRecorderViewCallback);
        recorderView.setMax(recordAudioUtil.getMaxRecordTime());
        inited = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutNeedChange) {
            initLayout();
            layoutNeedChange = false;
        }
    }

    private void initLayout() {
        ViewGroup.LayoutParams params;
        if (extraHeight > 0) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, extraHeight);
        } else {
            // fall back to 300dp when no height is known
            int maxHeight = (int) (300 * getResources().getDisplayMetrics().density);
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        }
        setLayoutParams(params);
    }

    private RecorderView.OnRecorderViewCallback onRecorderViewCallback = new RecorderView.OnRecorderViewCallback() {
        @Override
        public void onPressed() {
            startRecordAudio();
            setTextColor(true);
            if (callback != null) {
                callback.onTapDown();
            }
        }

        @Override
        public void onRelease(boolean isSuccess) {
            // An unsuccessful release counts as a cancel, so the recording is stopped and
            // discarded with a cancelled hint.
            stopRecordAudio(!isSuccess);
            setTextColor(false);
            if (callback != null) {
                callback.onTapReleased();
            }
        }

        @Override
        public void onCrossedBoundary(boolean isWithin) {
            if (callback == null) {
                return;
            }
            // Outside the button a release cancels, while inside a swipe can still cancel. Neither
            // hint hides itself.
            if (!isWithin) {
                // Like the other callbacks this one checks for a null callback first.
                callback.showHintMsg(getContext().getString(R.string.bdd_761m_1_msg_releaseToCancel), false);
            } else {
                callback.showHintMsg(getContext().getString(R.string.bdd_761m_1_msg_swipeToCancel), false);
            }
        }
    };

    private void startRecordAudio() {
        recordAudioUtil.startRecording();
        startRecordingTime = System.currentTimeMillis();
        // A fresh timer is made for each recording and cancelled again in stopRecordAudio.
        countDownTimer = new RecorderCountDownTimer();
        countDownTimer.start();
        tv_recorderTip.setText(R.string.bdd_761m_1_msg_releaseToSend);
        if (callback != null) {
            callback.showHintMsg(getContext().getString(R.string.bdd_761m_1_msg_swipeToCancel), false);
        }
    }

    private void stopRecordAudio(boolean isCancel) {
        recordAudioUtil.stopRecording();
        countDownTimer.cancel();
        if (isCancel == false) {
            // Example: a press held 800 ms is under the 1000 ms minimum, so only the too-short
            // hint is shown and the file is not delivered.
            if (System.currentTimeMillis() - startRecordingTime < RecordAudioUtil.MIN_RECORD_TIME) {
                if (callback != null) {
                    callback.showHintMsg(getContext().getString(R.string.bdd_761m_1_msg_messageTooShort), true);
                }
            } else {
                File audioFile = recordAudioUtil.getAudioFile();
                if (audioFile != null && audioFile.exists()) {
                    if (callback != null) {
                        // The duration comes from the file's metadata, capped at the time limit. A
                        // value of -1 means it could not be read, and the recording is only
                        // logged.
                        int duration = RecordAudioUtil.getAudioFileDuration(getContext(), Uri.fromFile(audioFile));
                        if (duration < 0) {
                            logger.error("Get media duration failed, audioFile: " + audioFile.getAbsolutePath());
                        } else {
                            callback.onAudioRecordFinished(audioFile, duration);
                        }
                    }
                    if (callback != null) {
                        callback.hideHintMsg();
                    }
                } else {
                    logger.error("Get record file failed: audioFile != null:" + (audioFile != null) + " audioFile.exists():" + (audioFile != null && audioFile.exists()));
                }
            }
        } else {
            if (callback != null) {
                callback.showHintMsg(getContext().getString(R.string.bdd_761m_1_msg_cancelled), true);
            }
        }
        // Whatever the outcome, the tip, timer and progress return to their idle values.
        tv_recorderTip.setText(R.string.bdd_761m_1_btn_longPress);
        tv_recorderTimer.setText(Utils.formatTimeSpent(0));
        recorderView.setProgress(0);
    }

    private class RecorderCountDownTimer extends CountDownTimer {

        public RecorderCountDownTimer() {
            // The timer runs 500 ms past the limit (for example 60500 ms for a 60000 ms limit) and
            // ticks every 50 ms.
            super(recordAudioUtil.getMaxRecordTime() + 500, 50);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time is the limit minus the time left. During the first half second it is
            // negative, and integer division truncates it to 0 seconds.
            tv_recorderTimer.setText(Utils.formatTimeSpent((int) ((recordAudioUtil.getMaxRecordTime() - millisUntilFinished) / 1000)));
            recorderView.setProgress(recordAudioUtil.getMaxRecordTime() - millisUntilFinished);
        }

        @Override
        public void onFinish() {
            tv_recorderTimer.setText(Utils.formatTimeSpent(recordAudioUtil.getMaxRecordTime() / 1000));
            recorderView.setProgress(recordAudioUtil.getMaxRecordTime());
            // Recording stops at the limit without notifying the callback. When onRelease follows,
            // stopRecording runs again and, with isRecording false, only resets; the file is then
            // delivered as usual.
            recordAudioUtil.stopRecording();
        }
    }

    private void setTextColor(boolean isPressed) {
        // getColor(int) resolves the resource id to the color value.
        tv_recorderTimer.setTextColor(getResources().getColor(isPressed ? pressedTextColor : defaultTextColor));
    }

    public interface OnRecorderFunctionViewCallback {
        void onAudioRecordFinished(File audioFile, int duration);

        void onTapDown();

        void onTapReleased();

        void showHintMsg(String str, boolean isAutoHide);

        void hideHintMsg();
    }

    /**
     * No-op implementation, so callers can override only the callbacks they need.
     */
    public static class SimpleOnRecorderFunctionViewCallback implements OnRecorderFunctionViewCallback {

        @Override
        public void onAudioRecordFinished(File audioFile, int duration) {

        }

        @Override
        public void onTapDown() {

        }

        @Override
        public void onTapReleased() {

        }

        @Override
        public void showHintMsg(String str, boolean isAutoHide) {

        }

        @Override
        public void hideHintMsg() {

        }
    }

    @Override
    public int getKeyboardHeight() {
        return extraHeight;
    }

    @Override
    public void setKeyboardHeight(int height) {
        // Only a real change flags a relayout, and the new height takes effect on the next
        // onAttachedToWindow, not immediately.
        if (extraHeight != height) {
            extraHeight = height;
            layoutNeedChange = true;
        }
    }
}
