/*
 * Wires up the dialog. It reads the fragment arguments, supplies the inflater and setting, binds
 * views and click handlers, and calls the base class's afterInjects and afterViews in order.
 * onCreate installs this fragment's own notifier so that the listener registration in init_ goes
 * to it. onViewCreated then fires that notifier, which binds views and calls afterViews.
 * onDestroyView drops every view reference, and FragmentBuilder_ packs the three supported
 * arguments into the bundle.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainInviteData;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD753M9ExploreCommunityDialog_
    extends BDD753M9ExploreCommunityDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String EBO_ARG = "ebo";
    public final static String DOMAIN_INVITE_DATA_ARG = "domainInviteData";
    public final static String IS_FROM_PUBLIC_PAGE_ARG = "isFromPublicPage";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the duration of init_, then restores the previous
        // one, so registrations made elsewhere are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the base onCreate, so arguments are injected and afterInjects has built data
        // before the base sets the dialog style.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists and after it is destroyed, so later lookups leave
        // their fields null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = view;
        // Falls back to inflating the info dialog layout when the parent class supplies no view.
        if (view == null) {
            contentView_ = inflater.inflate(R.layout.bdd_753m_9_info_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the fragment holds no destroyed views. The data snapshot
        // and arguments remain.
        contentView_ = null;
        titleBG = null;
        title = null;
        communityDiaplayName = null;
        communityDescription = null;
        communityPhoto = null;
        cntOfMember = null;
        cntOfMemberIcon = null;
        privacy = null;
        status = null;
        funcBlock = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Needs an attached activity at onCreate time to get the inflater and the setting
        // singleton.
        inflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setting = SkyMobileSetting_.getInstance_(getActivity());
        // Called last because it reads ebo and domainInviteData, which the argument injection
        // above has just set.
        afterInjects();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier registered in init_, which calls onViewChanged on this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M9ExploreCommunityDialog_.FragmentBuilder_ builder() {
        return new BDD753M9ExploreCommunityDialog_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * An id missing from the layout leaves its field null, and the three click handlers are
     * attached only to views that were found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBG = ((RelativeLayout) hasViews.internalFindViewById(R.id.header_layout));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        communityDiaplayName = ((TextView) hasViews.internalFindViewById(R.id.community_name));
        communityDescription = ((TextView) hasViews.internalFindViewById(R.id.community_description));
        communityPhoto = ((ImageView) hasViews.internalFindViewById(R.id.community_photo));
        cntOfMember = ((TextView) hasViews.internalFindViewById(R.id.tv_cntOfMember));
        cntOfMemberIcon = hasViews.internalFindViewById(R.id.cntOfMember);
        privacy = hasViews.internalFindViewById(R.id.v_private);
        status = ((TextView) hasViews.internalFindViewById(R.id.status));
        funcBlock = ((LinearLayout) hasViews.internalFindViewById(R.id.func_btn_block));
        View view_outside = hasViews.internalFindViewById(R.id.rigion_outside);
        View view_close = hasViews.internalFindViewById(R.id.close_button);
        View view_preview = hasViews.internalFindViewById(R.id.preview);
        if (view_outside!= null) {
            view_outside.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD753M9ExploreCommunityDialog_.this.onOutdideRigionClicked();
                }

            }
            );
        }
        if (view_close!= null) {
            view_close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD753M9ExploreCommunityDialog_.this.onCloseButtonClosed();
                }

            }
            );
        }
        if (view_preview!= null) {
            view_preview.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD753M9ExploreCommunityDialog_.this.onPreviewClicked();
                }

            }
            );
        }
        // Runs after all bindings because afterViews and refreshDataToUI write to these views.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // A missing key leaves its field at its default, null for the objects and false for
            // the flag.
            if (args.containsKey(EBO_ARG)) {
                ebo = ((DomainEbo) args.getSerializable(EBO_ARG));
            }
            if (args.containsKey(DOMAIN_INVITE_DATA_ARG)) {
                domainInviteData = ((DomainInviteData) args.getSerializable(DOMAIN_INVITE_DATA_ARG));
            }
            if (args.containsKey(IS_FROM_PUBLIC_PAGE_ARG)) {
                isFromPublicPage = args.getBoolean(IS_FROM_PUBLIC_PAGE_ARG);
            }
        }
    }

    /**
     * Builds the subclass, not the base class, so the injection and binding above run. Arguments
     * set through these methods end up in the fragment's bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M9ExploreCommunityDialog_.FragmentBuilder_, BDD753M9ExploreCommunityDialog>
    {


        @Override
        public BDD753M9ExploreCommunityDialog build() {
            BDD753M9ExploreCommunityDialog_ fragment = new BDD753M9ExploreCommunityDialog_();
            fragment.setArguments(args);
            return fragment;
        }

        public BDD753M9ExploreCommunityDialog_.FragmentBuilder_ ebo(DomainEbo ebo) {
            args.putSerializable(EBO_ARG, ebo);
            return this;
        }

        public BDD753M9ExploreCommunityDialog_.FragmentBuilder_ domainInviteData(DomainInviteData domainInviteData) {
            args.putSerializable(DOMAIN_INVITE_DATA_ARG, domainInviteData);
            return this;
        }

        public BDD753M9ExploreCommunityDialog_.FragmentBuilder_ isFromPublicPage(boolean isFromPublicPage) {
            args.putBoolean(IS_FROM_PUBLIC_PAGE_ARG, isFromPublicPage);
            return this;
        }

    }

}
