/*
 * Wraps PhoneVCodeView so that its boxes exist before use. Each constructor registers this object
 * with a private notifier and fetches the input method service into imm. onFinishInflate inflates
 * view_vcode once and then fires the notifier, so onViewChanged binds container and calls
 * afterViews. The build methods run the same path for views made in code.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneVCodeView_
    extends PhoneVCodeView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so that the layout is inflated and afterViews runs at most once per
     * instance; afterViews attaches listeners and would otherwise add them a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhoneVCodeView_(Context context) {
        super(context);
        init_();
    }

    public PhoneVCodeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PhoneVCodeView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PhoneVCodeView build(Context context) {
        PhoneVCodeView_ instance = new PhoneVCodeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_vcode, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped only for registration and restored afterwards, so
        // this view's listener sits on its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // imm is set here, before any inflation, so afterViews can use it to show the keyboard.
        imm =((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * A replica of {@link #build(Context)} that accepts an {@link android.util.AttributeSet}
     *  and returns an instance of it inflated from XML.
     */
    public static PhoneVCodeView build(Context context, AttributeSet attrs) {
        PhoneVCodeView_ instance = new PhoneVCodeView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A replica of {@link #build(Context)} that accepts an {@link android.util.AttributeSet},
     *  a defaultStyleAttribute and returns an instance of it inflated from XML.
     */
    public static PhoneVCodeView build(Context context, AttributeSet attrs, int defStyle) {
        PhoneVCodeView_ instance = new PhoneVCodeView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // container must be set before afterViews, which reads its children.
        container = ((ViewGroup) hasViews.internalFindViewById(R.id.container));
        afterViews();
    }

}
