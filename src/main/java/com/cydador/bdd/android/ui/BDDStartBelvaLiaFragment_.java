/*
 * Binds the start page into the fragment lifecycle. onCreate installs its own view-change notifier
 * while init_ registers the fragment and looks up the setting. onCreateView uses the base view, or
 * else inflates the start layout. onViewCreated then fires onViewChanged, which binds the three
 * cards, gives each found card a click listener and calls initViews. onDestroyView clears the card
 * references so nothing outlives the view.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDStartBelvaLiaFragment_ extends BDDStartBelvaLiaFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is returned so it can be restored once init_ has registered this
        // fragment in onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span from onCreateView to onDestroyView.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base fragment gives no view of its own here, so this layout supplies the cards that
        // onViewChanged looks up by id.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bdd_start_community, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The cards are cleared after the base teardown; initViews must not run again until
        // onViewChanged has bound a new view.
        super.onDestroyView();
        contentView_ = null;
        createDomainCard = null;
        joinDomainCard = null;
        scanQRCodeCard = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // setting must be set before onViewChanged calls initViews, which reads it.
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the base onViewCreated means the cards are looked up in a view that
        // already exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A card missing from the layout stays null and gets no listener, and initViews would then
        // fail on it.
        this.createDomainCard = ((LeadingPageCard) hasViews.internalFindViewById(R.id.create_domain));
        this.joinDomainCard = ((LeadingPageCard) hasViews.internalFindViewById(R.id.join_domain));
        this.scanQRCodeCard = ((LeadingPageCard) hasViews.internalFindViewById(R.id.scan_qr_code));
        if (this.createDomainCard!= null) {
            this.createDomainCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDDStartBelvaLiaFragment_.this.onCreateDomainClicked();
                }
            }
            );
        }
        if (this.joinDomainCard!= null) {
            this.joinDomainCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDDStartBelvaLiaFragment_.this.onJoinDomainClicked();
                }
            }
            );
        }
        if (this.scanQRCodeCard!= null) {
            this.scanQRCodeCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDDStartBelvaLiaFragment_.this.onScanQRCodeClicked();
                }
            }
            );
        }
        // Runs after every listener is attached, so initViews sees all three cards bound.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDStartBelvaLiaFragment>
    {

        @Override
        public BDDStartBelvaLiaFragment build() {
            // Building the subclass is what runs init_ and binds the views; args holds whatever
            // the builder collected.
            BDDStartBelvaLiaFragment_ fragment_ = new BDDStartBelvaLiaFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
