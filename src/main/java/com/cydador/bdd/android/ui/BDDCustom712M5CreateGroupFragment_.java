package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom712M5CreateGroupFragment_
    extends com.cydador.bdd.android.ui.BDDCustom712M5CreateGroupFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String TYPE_ARG = "type";
    public final static String OWNER_OR_ADMIN_ARG = "ownerOrAdmin";
    public final static String ALLOW_CR_PUBLIC_GRP_ARG = "allowCrPublicGrp";
    public final static String ALLOW_CR_PRIVATE_GRP_ARG = "allowCrPrivateGrp";

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped in so that view-injection listeners registered during
        // init_ attach to this fragment's own notifier, then the previous one is restored so other
        // components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields and arguments are injected before super.onCreate so the superclass already sees
        // them during its own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so view lookups in
        // onViewChanged yield null rather than failing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to this layout only when the superclass supplies no view of its own.
            contentView_ = inflater.inflate(R.layout.fragment_bdd753_m3_create_domain, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are cleared so the fragment does not hold the old view hierarchy while
        // it sits on the back stack after its view is destroyed.
        this.contentView_ = null;
        this.photo = null;
        this.infoTv = null;
        this.uploadTv = null;
        this.groupIdEt = null;
        this.domainIdTv = null;
        this.nameLi = null;
        this.descriptionLi = null;
        this.privacySp = null;
        this.domainIdEt = null;
        this.llWrapper = null;
        this.hint = null;
        this.privacyInfoTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity(), this);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        afterInject();
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom712M5CreateGroupFragment_ .FragmentBuilder_ builder() {
        return new BDDCustom712M5CreateGroupFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photo = ((ImageView) hasViews.internalFindViewById(R.id.img_photo));
        infoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info));
        uploadTv = ((TextView) hasViews.internalFindViewById(R.id.tv_upload));
        groupIdEt = ((EditText) hasViews.internalFindViewById(R.id.et_domainId));
        domainIdTv = ((TextView) hasViews.internalFindViewById(R.id.tv_domainId));
        nameLi = ((HorizontalLabelInputView) hasViews.internalFindViewById(R.id.name_li));
        descriptionLi = ((VerticalLabelInputView) hasViews.internalFindViewById(R.id.description_li));
        privacySp = ((HorizontalSpinnerView) hasViews.internalFindViewById(R.id.privacy_sp));
        llWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_wrapper));
        hint = ((View) hasViews.internalFindViewById(R.id.tv_doaminHint));
        privacyInfoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_privacy_info));
        // Listeners are attached only when the view exists in the inflated layout.
        if (photo!= null) {
            photo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom712M5CreateGroupFragment_.this.onBannerClicked();
                }

            }
            );
        }
        if (privacySp!= null) {
            privacySp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom712M5CreateGroupFragment_.this.onPrivacyEditClick();
                }

            }
            );
        }
        // domainIdEt and groupIdEt both refer to the same et_domainId view.
        domainIdEt = groupIdEt;
        // Runs after every view field and click listener is bound, so the subclass hook can use
        // them.
        onViewCreated();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Missing arguments leave the fields at their existing values; each key is read only when
        // present, so absent booleans are not forced to false.
        if (args!= null) {
            if (args.containsKey(TYPE_ARG)) {
                type = ((TenantTypeEnum) args.getSerializable(TYPE_ARG));
            }
            if (args.containsKey(OWNER_OR_ADMIN_ARG)) {
                ownerOrAdmin = args.getBoolean(OWNER_OR_ADMIN_ARG);
            }
            if (args.containsKey(ALLOW_CR_PUBLIC_GRP_ARG)) {
                allowCrPublicGrp = args.getBoolean(ALLOW_CR_PUBLIC_GRP_ARG);
            }
            if (args.containsKey(ALLOW_CR_PRIVATE_GRP_ARG)) {
                allowCrPrivateGrp = args.getBoolean(ALLOW_CR_PRIVATE_GRP_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is inflated before the superclass call, so the superclass can adjust or add
        // items after it.
        menuInflater.inflate(R.menu.bdd_712m_create_group, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled_ = false;
        if (item.getItemId() == R.id.btn_next) {
            onBtnNextClicked();
            handled_ = true;
        }
        // Items other than btn_next are passed to the superclass.
        if (!handled_) {
            handled_ = super.onOptionsItemSelected(item);
        }
        return handled_;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom712M5CreateGroupFragment_ .FragmentBuilder_, BDDCustom712M5CreateGroupFragment>
    {


        @Override
        public BDDCustom712M5CreateGroupFragment build() {
            BDDCustom712M5CreateGroupFragment_ fragment_ = new BDDCustom712M5CreateGroupFragment_();
            // The builder's accumulated arguments become the fragment arguments, read back by
            // injectFragmentArguments_ during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom712M5CreateGroupFragment_ .FragmentBuilder_ type(TenantTypeEnum type) {
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

        public BDDCustom712M5CreateGroupFragment_ .FragmentBuilder_ ownerOrAdmin(boolean ownerOrAdmin) {
            args.putBoolean(OWNER_OR_ADMIN_ARG, ownerOrAdmin);
            return this;
        }

        public BDDCustom712M5CreateGroupFragment_ .FragmentBuilder_ allowCrPublicGrp(boolean allowCrPublicGrp) {
            args.putBoolean(ALLOW_CR_PUBLIC_GRP_ARG, allowCrPublicGrp);
            return this;
        }

        public BDDCustom712M5CreateGroupFragment_ .FragmentBuilder_ allowCrPrivateGrp(boolean allowCrPrivateGrp) {
            args.putBoolean(ALLOW_CR_PRIVATE_GRP_ARG, allowCrPrivateGrp);
            return this;
        }

    }

}
