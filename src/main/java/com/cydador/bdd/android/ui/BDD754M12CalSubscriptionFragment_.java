/*
 * Subclass of BDD754M12CalSubscriptionFragment that hooks it into the AndroidAnnotations
 * lifecycle. onCreate registers it on its own notifier, reads the "did" argument, and fetches a
 * ClipboardManager and the settings singleton. onCreateView takes the superclass view or inflates
 * the calendar-subscription layout. onViewCreated then fires the notifier, so onViewChanged binds
 * the link and subscription views, attaches the copy and change click handlers, and calls
 * afterViews; onDestroyView clears those references again. Instances come from builder(), which
 * stores the "did" argument.
 */
package com.cydador.bdd.android.ui;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD754M12CalSubscriptionFragment_
    extends BDD754M12CalSubscriptionFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    public final static String DID_ARG = "did";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current static one, so the
        // registration inside init_ lands on it. The previous notifier is restored after
        // super.onCreate so later registrations elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView. The cast is unchecked, so a type
     * mismatch surfaces as a ClassCastException where the result is assigned.
     */
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // A view supplied by the superclass takes priority, and the layout is inflated only when
        // it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_bdd754_m12_cal_subscription, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the old view tree be collected while the fragment instance
        // survives. The fields stay null until the next onViewChanged.
        contentView_ = null;
        tvLink = null;
        checkBoxSubscript = null;
        layoutLink = null;
        layoutSubscript = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        clipboardManager = ((ClipboardManager) getActivity().getSystemService("clipboard"));
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD754M12CalSubscriptionFragment_.FragmentBuilder_ builder() {
        return new BDD754M12CalSubscriptionFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null rather than failing.
        tvLink = ((TextView) hasViews.internalFindViewById(R.id.tv_cal_link));
        checkBoxSubscript = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox_cal_subscript));
        layoutLink = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_link));
        layoutSubscript = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_subscript));
        {
            // The copy and change rows have no fields, so they are looked up only to attach a
            // listener, and a missing view just gets no handler.
            View view = hasViews.internalFindViewById(R.id.layout_copy);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        copyLinkOnClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layout_change);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        changeLinkOnClick();
                    }

                }
                );
            }
        }
        // Runs last so it sees every bound view and click handler.
        afterViews();
    }

    /**
     * With no arguments or no "did" key, did keeps its current value.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD754M12CalSubscriptionFragment_.FragmentBuilder_, BDD754M12CalSubscriptionFragment>
    {


        @Override
        public BDD754M12CalSubscriptionFragment build() {
            BDD754M12CalSubscriptionFragment_ fragment_ = new BDD754M12CalSubscriptionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * For example, builder().did("d1").build() yields a fragment whose arguments hold "did" =
         * "d1".
         */
        public BDD754M12CalSubscriptionFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
