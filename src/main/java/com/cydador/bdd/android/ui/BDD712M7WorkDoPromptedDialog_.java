/*
 * Binds the WorkDo prompt dialog's views and arguments. Before the base onCreate runs, it injects
 * actionType, content and name from the arguments, along with the DisplayUtil instance. It
 * inflates the prompt layout, and after the view is created it looks up the views, wires the close
 * button to close and calls afterViews. FragmentBuilder_ creates instances with the arguments
 * stored under the keys that are read back here.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD712M7WorkDoPromptedDialog_
        extends BDD712M7WorkDoPromptedDialog
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String ACTION_TYPE_ARG = "actionType";
    public static final String CONTENT_ARG = "content";
    public static final String NAME_ARG = "name";

    private View contentView_;

    /**
     * Per-instance notifier; this object's onViewChanged is registered with it in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    /**
     * Backing store for BeanHolder; getBean returns null for any class that putBean never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so the registration in init_ targets this instance,
        // then the previous notifier is restored.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups at those times give null
        // views.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.bdd_712m7_wd_prompted_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views so the dialog fragment does not hold them after its view is
        // gone.
        contentView_ = null;
        description = null;
        url = null;
        functionBlock = null;
        headerLayout = null;
        header = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        BDD712M7WorkDoPromptedDialog_.injectFragmentArguments_(this);
        // Set here, before afterViews runs, because the button sizing there converts dp values
        // through it.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and builds the dialog content.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        description = (TextView) hasViews.internalFindViewById(R.id.description);
        url = (TextView) hasViews.internalFindViewById(R.id.url);
        functionBlock = (LinearLayout) hasViews.internalFindViewById(R.id.function_block);
        headerLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.header_layout);
        header = (TextView) hasViews.internalFindViewById(R.id.header);
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        // The close button is optional in the layout; without it, no listener is set.
        if (view_close_button != null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD712M7WorkDoPromptedDialog_.this.close();
                }
            });
        }
        // Runs last, because init reads the views bound above.
        afterViews();
    }

    private static void injectFragmentArguments_(BDD712M7WorkDoPromptedDialog_ fragment) {
        Bundle args_ = fragment.getArguments();
        // Only keys present in the bundle are copied; absent ones stay null on a new instance.
        if (args_ != null) {
            if (args_.containsKey(ACTION_TYPE_ARG)) {
                fragment.actionType = (BDD757MActionEnum) args_.getSerializable(ACTION_TYPE_ARG);
            }
            if (args_.containsKey(CONTENT_ARG)) {
                fragment.content = args_.getString(CONTENT_ARG);
            }
            if (args_.containsKey(NAME_ARG)) {
                fragment.name = args_.getString(NAME_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD712M7WorkDoPromptedDialog> {

        @Override
        public BDD712M7WorkDoPromptedDialog build() {
            BDD712M7WorkDoPromptedDialog_ fragment_ =
                    new BDD712M7WorkDoPromptedDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ actionType(BDD757MActionEnum actionType) {
            // These keys equal ACTION_TYPE_ARG, CONTENT_ARG and NAME_ARG, which
            // injectFragmentArguments_ reads back.
            args.putSerializable("actionType", actionType);
            return this;
        }

        public FragmentBuilder_ content(String content) {
            args.putString("content", content);
            return this;
        }

        public FragmentBuilder_ name(String name) {
            args.putString("name", name);
            return this;
        }
    }
}
