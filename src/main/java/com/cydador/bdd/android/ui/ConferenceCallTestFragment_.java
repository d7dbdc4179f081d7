/*
 * Binds the conference-call test screen into the fragment lifecycle. onCreate installs its own
 * view-change notifier while init_ registers the fragment and looks up the account manager and the
 * setting. onCreateView uses the base view, or else inflates the test layout. onViewCreated then
 * fires onViewChanged, which binds three text fields and a button, attaches the two click handlers
 * and calls afterViews. onDestroyView clears the bound fields.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConferenceCallTestFragment_
    extends ConferenceCallTestFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_ until the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped so that init_ registers this fragment in
        // onViewChangedNotifier_; the previous one comes back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs first, so bam and setting are set before the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups made then bind nothing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // With no view from the base fragment, this layout supplies the fields and buttons that
        // onViewChanged looks up.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd706m_dev_conference_call_test, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears only the four bound fields; the start-conference button was never stored, so it
        // needs no clearing.
        super.onDestroyView();
        contentView_ = null;
        et_did = null;
        et_tid = null;
        et_uid = null;
        bt_switchDeveloperSupport = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // bam and setting are looked up once per onCreate, with the activity as context.
        bam = BuddyAccountManager_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated, so onViewChanged looks views up in the new
        // hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields missing from the layout come back null.
        et_did = ((EditText) hasViews.internalFindViewById(R.id.et_did));
        et_tid = ((EditText) hasViews.internalFindViewById(R.id.et_tid));
        et_uid = ((EditText) hasViews.internalFindViewById(R.id.et_uid));
        bt_switchDeveloperSupport = ((Button) hasViews.internalFindViewById(R.id.bt_switchDeveloperSupport));
        // The same button is looked up again here so its listener is set whether or not the field
        // cast above is used.
        View view_0 = hasViews.internalFindViewById(R.id.bt_switchDeveloperSupport);
        if (view_0!= null) {
            view_0.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConferenceCallTestFragment_.this.switchDeveloperSupport();
                }

            }
            );
        }
        // This button only gets a click handler and is not kept in a field; if it is missing from
        // the layout, no listener is attached.
        View view_1 = hasViews.internalFindViewById(R.id.bt_startConference);
        if (view_1!= null) {
            view_1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConferenceCallTestFragment_.this.onStartConferenceClicked();
                }

            }
            );
        }
        // Runs after all fields and listeners are set, so afterViews can use them.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ConferenceCallTestFragment>
    {


        @Override
        public ConferenceCallTestFragment build() {
            // Building the subclass is what runs init_ and the view binding; the args collected by
            // the builder are passed on unchanged.
            ConferenceCallTestFragment_ fragment_ = new ConferenceCallTestFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
