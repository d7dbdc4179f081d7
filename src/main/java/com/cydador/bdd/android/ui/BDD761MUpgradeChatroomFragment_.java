/*
 * Concrete subclass of BDD761MUpgradeChatroomFragment that does the wiring its annotations and
 * those of its parents ask for. onCreate swaps in this fragment's view notifier while init_
 * registers the listener, reads the fragment arguments, fetches singleton helpers and DAOs, and
 * enables the options menu. onCreateView keeps the root view so internalFindViewById can search
 * it. onViewCreated then fires the notifier, and the resulting onViewChanged call binds the view
 * fields, attaches click handlers and finally runs the parent's view setup and afterView.
 * onDestroyView clears the root and the view fields; FragmentBuilder_ writes the same argument
 * keys that injectFragmentArguments_ reads back.
 */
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

public final class BDD761MUpgradeChatroomFragment_
        extends BDD761MUpgradeChatroomFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys shared by the builder and injectFragmentArguments_; both ends must use the
     * same strings or the argument is silently ignored.
     */
    public static final String ALLOW_CR_PRIVATE_GRP_ARG = "allowCrPrivateGrp";
    public static final String ALLOW_CR_PUBLIC_GRP_ARG = "allowCrPublicGrp";
    public static final String OWNER_OR_ADMIN_ARG = "ownerOrAdmin";
    public static final String TID_ARG = "tid";
    public static final String TYPE_ARG = "type";

    /**
     * Root view from onCreateView; it is null before that call and after onDestroyView, and then
     * internalFindViewById returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored through putBean, keyed by class; getBean returns null for a class that was
     * never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is scoped to init_, so the listener registration inside it attaches to this
        // fragment's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Arguments and beans are injected before super.onCreate, so the parents' onCreate already
        // sees them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The parent's view is used if it returns one; otherwise the create-domain layout is
        // inflated without attaching, because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bdd753_m3_create_domain, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View fields are cleared after super.onDestroyView so the old hierarchy is released; they
        // are bound again on the next onViewChanged.
        contentView_ = null;
        photo = null;
        infoTv = null;
        uploadTv = null;
        groupIdEt = null;
        domainIdTv = null;
        nameLi = null;
        descriptionLi = null;
        privacySp = null;
        domainIdEt = null;
        llWrapper = null;
        hint = null;
        privacyInfoTv = null;
        loading = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity(), this);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        // groupDao, used by the parent, and dao, used by the upgrade fragment, are both obtained
        // from GroupDao_.getInstance_ with the activity.
        groupDao = GroupDao_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        dao = GroupDao_.getInstance_(getActivity());
        // afterInject runs only after all arguments and beans are set; setHasOptionsMenu makes the
        // menu callbacks below fire.
        afterInject();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means onViewChanged binds the views only once the
        // parent has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById and yields null if the id is absent from
        // contentView_, which is why the listeners below are null-guarded.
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
        loading = ((View) hasViews.internalFindViewById(R.id.pb_image_loading));

        if (photo!= null) {
            photo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBannerClicked();
                }
            });
        }

        if (privacySp!= null) {
            privacySp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onPrivacyEditClick();
                }
            });
        }
        // From here on, domainIdEt and groupIdEt refer to the same EditText.
        domainIdEt = groupIdEt;
        // The parent's no-argument setup runs before afterView, and both need the fields bound
        // above, such as nameLi, descriptionLi and photo.
        onViewCreated();
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // For any missing key, or when there are no arguments at all, the field keeps its current
        // value.
        if (args_ != null) {
            if (args_.containsKey(TYPE_ARG)) {
                type = ((TenantTypeEnum) args_.getSerializable(TYPE_ARG));
            }
            if (args_.containsKey(OWNER_OR_ADMIN_ARG)) {
                ownerOrAdmin = args_.getBoolean(OWNER_OR_ADMIN_ARG);
            }
            if (args_.containsKey(ALLOW_CR_PUBLIC_GRP_ARG)) {
                allowCrPublicGrp = args_.getBoolean(ALLOW_CR_PUBLIC_GRP_ARG);
            }
            if (args_.containsKey(ALLOW_CR_PRIVATE_GRP_ARG)) {
                allowCrPrivateGrp = args_.getBoolean(ALLOW_CR_PRIVATE_GRP_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is inflated here before the parent's callback runs.
        menuInflater.inflate(R.menu.bdd_712m_create_group, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // btn_next runs onBtnNextClicked and consumes the event; every other item goes to the
        // parent.
        if (itemId == R.id.btn_next) {
            onBtnNextClicked();
            return true;
        } else if (itemId == R.id.btn_next) {
            onBtnNextClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD761MUpgradeChatroomFragment> {

        @Override
        public BDD761MUpgradeChatroomFragment build() {
            BDD761MUpgradeChatroomFragment_ fragment_ = new BDD761MUpgradeChatroomFragment_();
            // Arguments are attached before returning, so injectFragmentArguments_ finds them in
            // onCreate. For example, builder().tid("t1").build() gives a fragment whose tid is
            // "t1" after onCreate, while type keeps its default.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ type(TenantTypeEnum type) {
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

        public FragmentBuilder_ ownerOrAdmin(boolean ownerOrAdmin) {
            args.putBoolean(OWNER_OR_ADMIN_ARG, ownerOrAdmin);
            return this;
        }

        public FragmentBuilder_ allowCrPublicGrp(boolean allowCrPublicGrp) {
            args.putBoolean(ALLOW_CR_PUBLIC_GRP_ARG, allowCrPublicGrp);
            return this;
        }

        public FragmentBuilder_ allowCrPrivateGrp(boolean allowCrPrivateGrp) {
            args.putBoolean(ALLOW_CR_PRIVATE_GRP_ARG, allowCrPrivateGrp);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }
    }
}
