/*
 * Adds dependency, argument, view and menu wiring on top of BDD761M2TempChatSetPrivacyFragment
 * through the AndroidAnnotations runtime. onCreate makes this instance's notifier current while
 * init_ registers the fragment as a view listener, reads the fragment arguments and fetches shared
 * singletons. Later, onViewCreated fires that notifier, so onViewChanged binds the view fields,
 * attaches click handlers, fills autoAcceptButtons and finally calls afterView. onDestroyView
 * nulls the bound view fields so they do not outlive the view hierarchy. FragmentBuilder_ stores
 * values under the same keys that injectFragmentArguments_ reads back.
 */
package com.cydador.acc.android.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD761M2TempChatSetPrivacyFragment_
        extends BDD761M2TempChatSetPrivacyFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys read by injectFragmentArguments_; FragmentBuilder_ writes the same strings as
     * literals, so a renamed key must change in both places.
     */
    public static final String ALLOW_CR_GRP_ALL_ARG = "allowCrGrpAll";
    public static final String GROUP_NAME_ARG = "groupName";
    public static final String TENANT_EBO_ARG = "tenantEbo";
    public static final String TID_ARG = "tid";
    public static final String TYPE_ARG = "type";
    public static final String URI_ARG = "uri";
    /**
     * Per-instance notifier; it only reaches this fragment's listener because init_ registers
     * while it is the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView; it is null before that call and after onDestroyView,
     * and internalFindViewById depends on it.
     */
    private View contentView_;
    /**
     * Beans stored through putBean, keyed by class; a later put for the same class replaces the
     * earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previously current notifier, which is put back afterwards so
        // nested components keep their own notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the superclass's onCreate already sees the
        // arguments and singletons set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Looks only inside the fragment's own root, so any lookup outside the view lifecycle
        // yields null instead of throwing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins; otherwise the fixed layout is inflated with
        // attachToRoot false, because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_754m_domain_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared only after the superclass has finished its own teardown, so it can
        // still use them.
        super.onDestroyView();
        contentView_ = null;
        llautoJoin = null;
        llWhoCanInvite = null;
        llWhoCanPost = null;
        llWhoCanChat = null;
        openSeparator = null;
        llExplorable = null;
        rlNone = null;
        exploreBox = null;
        postAdmin = null;
        postEveryOne = null;
        chatAdmin = null;
        chatEveryOne = null;
        canExplore = null;
        openGroupRl = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, which is onViewChangedNotifier_
        // because onCreate swapped it in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.app = CoreApplication_.getInstance();
        this.mSettings = SkyMobileSetting_.getInstance_(getActivity());
        this.groupDao = GroupDao_.getInstance_(getActivity());
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
        // Without this the options menu callbacks below are never invoked, and the done item would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after contentView_ is set in onCreateView, so each internalFindViewById call in
        // onViewChanged can find its view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD761M2TempChatSetPrivacyFragment_.FragmentBuilder_ builder() {
        return new BDD761M2TempChatSetPrivacyFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass)
    {
        // Unchecked cast; returns null when no bean was stored for the class.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the layout, and the field then stays
        // null.
        llautoJoin = hasViews.internalFindViewById(R.id.ll_auto_accept_separator);
        llWhoCanInvite = hasViews.internalFindViewById(R.id.who_can_invite);
        llWhoCanPost = hasViews.internalFindViewById(R.id.who_can_post);
        llWhoCanChat = hasViews.internalFindViewById(R.id.who_can_chat);
        openSeparator = ((android.widget.TextView) hasViews.internalFindViewById(R.id.open_separator));
        llExplorable = hasViews.internalFindViewById(R.id.explorable);
        rlNone = hasViews.internalFindViewById(R.id.rl_none);
        exploreBox = ((android.widget.CheckBox) hasViews.internalFindViewById(R.id.explore_checkbox));
        postAdmin = ((android.widget.TextView) hasViews.internalFindViewById(R.id.can_post_admin_text));
        postEveryOne = ((android.widget.TextView) hasViews.internalFindViewById(R.id.can_post_everyone_text));
        chatAdmin = ((android.widget.TextView) hasViews.internalFindViewById(R.id.can_chat_admin_text));
        chatEveryOne = ((android.widget.TextView) hasViews.internalFindViewById(R.id.can_chat_everyone_text));
        canExplore = ((android.widget.TextView) hasViews.internalFindViewById(R.id.canExploreTv));
        openGroupRl = ((android.widget.RelativeLayout) hasViews.internalFindViewById(R.id.open_group_rl));
        // Collects only the auto-accept buttons that exist, in layout order; for example, if
        // btn_autoAccept_qrCode is missing, the list holds two views. These views get no click
        // listener here.
        final List<View> v = new ArrayList<View>();
        View v1 = hasViews.internalFindViewById(R.id.btn_autoAccept_none);
        View v2 = hasViews.internalFindViewById(R.id.btn_autoAccept_always);
        View v3 = hasViews.internalFindViewById(R.id.btn_autoAccept_qrCode);
        View v4 = hasViews.internalFindViewById(R.id.who_can_invite_admin);
        View v5 = hasViews.internalFindViewById(R.id.who_can_invite_everyone);
        View v6 = hasViews.internalFindViewById(R.id.who_can_post_admin);
        View v7 = hasViews.internalFindViewById(R.id.who_can_post_everyone);
        View v8 = hasViews.internalFindViewById(R.id.who_can_chat_admin);
        View v9 = hasViews.internalFindViewById(R.id.who_can_chat_everyone);
        View v10 = hasViews.internalFindViewById(R.id.rl_always);
        View v11 = hasViews.internalFindViewById(R.id.rl_qrCode);
        if (v1!= null) {
            v.add(v1);
        }
        if (v2 != null) {
            v.add(v2);
        }
        if (v3 != null) {
            v.add(v3);
        }
        if (v4 != null) {
            // Every listener forwards to a superclass handler; views missing from the layout get
            // no listener and are skipped without error.
            v4.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.onAdminClicked();
                }
            }
            );
        }
        if (v5 != null) {
            v5.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.onEveryOneClicked();
                }
            }
            );
        }
        if (v6 != null) {
            v6.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.postOnAdminClicked();
                }
            }
            );
        }
        if (v7 != null) {
            v7.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.postOnEveryOneClicked();
                }
            }
            );
        }
        if (v8 != null) {
            v8.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.chatOnAdminClicked();

                }
            }
            );
        }
        if (v9 != null) {
            v9.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.chatOnEveryOneClicked();
                }
            }
            );
        }
        if (v10 != null) {
            v10.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.onAlwaysClicked();
                }
            }
            );
        }
        if (v11 != null) {
            v11.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.onQrCodeClicked();
                }
            }
            );
        }
        // Uses the field bound above rather than a local, so the field and the clickable view are
        // the same object.
        if (rlNone!= null) {
            rlNone.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.onNoneClicked();
                }
            }
            );
        }
        if (llExplorable != null) {
            llExplorable.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    BDD761M2TempChatSetPrivacyFragment_.this.onExploreClicked();
                }
            }
            );
        }
        // Assigned before afterView so that afterView sees the button list along with every field
        // bound above.
        autoAcceptButtons = v;
        afterView();
    }

    private void injectFragmentArguments_() {
        // Null when the fragment was created without arguments; every field then keeps its
        // declared default.
        Bundle args = getArguments();
        if (args != null) {
            // The containsKey checks keep fields at their defaults for absent keys, rather than
            // overwriting them with null or false.
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(TENANT_EBO_ARG)) {
                // The cast throws ClassCastException if a different Serializable was stored under
                // this key.
                tenantEbo = ((TenantEbo) args.getSerializable(TENANT_EBO_ARG));
            }
            if (args.containsKey(URI_ARG)) {
                uri = args.getParcelable(URI_ARG);
            }
            if (args.containsKey(GROUP_NAME_ARG)) {
                groupName = args.getString(GROUP_NAME_ARG);
            }
            if (args.containsKey(ALLOW_CR_GRP_ALL_ARG)) {
                allowCrGrpAll = args.getBoolean(ALLOW_CR_GRP_ALL_ARG);
            }
            if (args.containsKey(TYPE_ARG)) {
                type = ((TenantTypeEnum) args.getSerializable(TYPE_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is inflated before the superclass call, so the superclass can adjust the items.
        menuInflater.inflate(R.menu.bdd_actionbar_right, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The done item is consumed here by calling onDonePressed; all other items fall through to
        // the superclass.
        if (item.getItemId() == R.id.done) {
            onDonePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDD761M2TempChatSetPrivacyFragment_ .FragmentBuilder_, BDD761M2TempChatSetPrivacyFragment >
    {


        @Override
        public BDD761M2TempChatSetPrivacyFragment build() {
            // The subclass is instantiated so that the injection and view binding above take
            // effect; the accumulated args bundle becomes the fragment's arguments.
            BDD761M2TempChatSetPrivacyFragment_ fragment = new BDD761M2TempChatSetPrivacyFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public BDD761M2TempChatSetPrivacyFragment_ .FragmentBuilder_ tid(String tid) {
            // The literal equals TID_ARG, which is the key injectFragmentArguments_ looks up.
            args.putString("tid", tid);
            return this;
        }

        public BDD761M2TempChatSetPrivacyFragment_ .FragmentBuilder_ tenantEbo(TenantEbo tenantEbo) {
            args.putSerializable("tenantEbo", tenantEbo);
            return this;
        }

        public BDD761M2TempChatSetPrivacyFragment_ .FragmentBuilder_ uri(Uri uri) {
            args.putParcelable("uri", uri);
            return this;
        }

        public BDD761M2TempChatSetPrivacyFragment_ .FragmentBuilder_ groupName(String groupName) {
            args.putString("groupName", groupName);
            return this;
        }

        public BDD761M2TempChatSetPrivacyFragment_ .FragmentBuilder_ allowCrGrpAll(boolean allowCrGrpAll) {
            args.putBoolean("allowCrGrpAll", allowCrGrpAll);
            return this;
        }

        public BDD761M2TempChatSetPrivacyFragment_ .FragmentBuilder_ type(TenantTypeEnum type) {
            args.putSerializable("type", type);
            return this;
        }

    }

}
