package com.cydador.bdd.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Small view animations: a pulse for a button asking to be tapped, a shake for a chat message the
 * user jumps to, and the blinking of the "sending" hint of a chat message.
 * <p>
 * The settings are given before {@link #start()}; a repeat count of -1 repeats until
 * {@link #cancel()}, and the repeat delay is the pause between two runs.
 */
public abstract class AnimationHelper {

    public long duration = 300;
    protected int repeatTimes = 0;
    protected long repeatDelay = 0;

    private WeakReference<View> targetRef = new WeakReference<>(null);
    private AnimatorSet animatorSet;
    private int runs;
    private boolean cancelled;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable runAgain = new Runnable() {
        @Override
        public void run() {
            if (!cancelled) {
                runOnce();
            }
        }
    };

    public AnimationHelper setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationHelper setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
        return this;
    }

    public AnimationHelper setRepeatDelay(long repeatDelay) {
        this.repeatDelay = repeatDelay;
        return this;
    }

    public void prepare(View target) {
        this.targetRef = new WeakReference<>(target);
    }

    public void start() {
        if (targetRef.get() == null) {
            return;
        }
        cancel();
        cancelled = false;
        runs = 0;
        runOnce();
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(runAgain);
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        View target = targetRef.get();
        if (target != null) {
            reset(target);
        }
    }

    public boolean isRunning() {
        return !cancelled && animatorSet != null;
    }

    private void runOnce() {
        View target = targetRef.get();
        if (target == null) {
            animatorSet = null;
            return;
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(createAnimators(target));
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            private boolean canceledOnce;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceledOnce = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceledOnce || cancelled) {
                    return;
                }
                runs++;
                if (repeatTimes < 0 || runs <= repeatTimes) {
                    handler.postDelayed(runAgain, repeatDelay);
                } else {
                    animatorSet = null;
                }
            }
        });
        animatorSet.start();
    }

    protected abstract Animator[] createAnimators(View target);

    /**
     * Puts the view back as it was before the animation.
     */
    protected abstract void reset(View target);

    /**
     * Grows the view a little and back.
     */
    public static class PulseAnimator extends AnimationHelper {
        public PulseAnimator(View target) {
            prepare(target);
        }

        @Override
        protected Animator[] createAnimators(View target) {
            return new Animator[]{
                    ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 1.15f, 1f),
                    ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 1.15f, 1f)
            };
        }

        @Override
        protected void reset(View target) {
            target.setScaleX(1f);
            target.setScaleY(1f);
        }
    }

    /**
     * Shakes the view sideways.
     */
    public static class ChatMessageShakeAnimator extends AnimationHelper {
        @Override
        protected Animator[] createAnimators(View target) {
            float d = target.getResources().getDisplayMetrics().density * 8;
            return new Animator[]{
                    ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0, -d, d, -d, d, -d / 2, d / 2, 0)
            };
        }

        @Override
        protected void reset(View target) {
            target.setTranslationX(0);
        }
    }

    /**
     * Blinks the "sending" hint of a chat message until the message is sent, failed or cancelled.
     * One animator is kept per view, so a rebound view does not start a second one.
     */
    public static class ChatMessageSendingAnimator extends AnimationHelper {

        /**
         * Weak keys, and the animators hold their view weakly, so a dropped view frees its entry.
         */
        private static final Map<View, ChatMessageSendingAnimator> animators = new WeakHashMap<>();

        public static ChatMessageSendingAnimator getAnimator(View view) {
            ChatMessageSendingAnimator animator = animators.get(view);
            if (animator == null) {
                animator = new ChatMessageSendingAnimator();
                animator.prepare(view);
                animator.setDuration(1000).setRepeatTimes(-1);
                animators.put(view, animator);
            }
            return animator;
        }

        @Override
        public void start() {
            if (!isRunning()) {
                super.start();
            }
        }

        @Override
        protected Animator[] createAnimators(View target) {
            ObjectAnimator blink = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0.3f, 1f);
            blink.setInterpolator(new LinearInterpolator());
            blink.setRepeatMode(ValueAnimator.RESTART);
            return new Animator[]{blink};
        }

        @Override
        protected void reset(View target) {
            target.setAlpha(1f);
        }
    }
}
