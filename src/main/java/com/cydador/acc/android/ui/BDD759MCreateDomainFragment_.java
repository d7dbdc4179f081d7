/*
 * Completes BDD759MCreateDomainFragment by supplying its collaborators and views. onCreate
 * installs its own notifier for a while, and init_ then registers the fragment as a view listener,
 * reads the domainTypeInt and catList arguments, obtains the upload helper and settings and turns
 * on the options menu, all before the parent's onCreate runs. Once the view exists, onViewCreated
 * fires onViewChanged, which looks up the views, attaches the click handlers and only then calls
 * afterView. The Done menu item leads to onDonePressed, and FragmentBuilder_ writes arguments
 * under the same keys that injectFragmentArguments_ reads.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CommunityCatEbo;
import com.cydador.bdd.android.ui.HorizontalLabelInputView;
import com.cydador.bdd.android.ui.HorizontalSpinnerView;
import com.cydador.bdd.android.ui.VerticalLabelInputView;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD759MCreateDomainFragment_
    extends BDD759MCreateDomainFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys; the builder and injectFragmentArguments_ use the same string literals.
     */
    public final static String DOMAIN_TYPE_INT_ARG = "domainTypeInt";
    public final static String CAT_LIST_ARG = "catList";
    private View contentView_;
    /**
     * Collects the listeners registered while init_ runs and later tells them that the view is
     * ready.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored through putBean, keyed by class; getBean returns null for a class that was
     * never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in so that registerOnViewChangedListener in init_ lands on this fragment's
        // notifier; the previous notifier is put back afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while contentView_ is null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent restores the upload state and may return a view; the create-domain layout is
        // inflated only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_759m_create_domain, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are dropped so the destroyed view hierarchy is not kept alive; onViewChanged
        // fills them again for a new view.
        contentView_ = null;
        nameLi = null;
        communityIdLi = null;
        communityIdLine = null;
        descriptionLi = null;
        communityTypeSp = null;
        communityPrivacySp = null;
        communityPhoto = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before afterView checks catList, so a supplied list skips the server
        // request.
        injectFragmentArguments_();
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity(), this);
        settings = SkyMobileSetting_.getInstance_(getActivity());
        afterInject();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged now that contentView_ is set and lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD759MCreateDomainFragment_.FragmentBuilder_ builder() {
        return new BDD759MCreateDomainFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameLi = (HorizontalLabelInputView) hasViews.internalFindViewById(R.id.name_li);
        communityIdLi = (HorizontalLabelInputView) hasViews.internalFindViewById(R.id.community_id_li);
        communityIdLine = hasViews.internalFindViewById(R.id.community_id_line);
        descriptionLi = (VerticalLabelInputView) hasViews.internalFindViewById(R.id.description_li);
        communityTypeSp = (HorizontalSpinnerView) hasViews.internalFindViewById(R.id.community_type_sp);
        communityPrivacySp = (HorizontalSpinnerView) hasViews.internalFindViewById(R.id.community_privacy_sp);
        communityPhoto = (ImageView) hasViews.internalFindViewById(R.id.img_community);
        {
            // Each listener is attached only if its view exists in the layout.
            View view = hasViews.internalFindViewById(R.id.cl_workplace);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onUploadClicked();
                    }

                }
                );
            }
        }
        {
            if (communityTypeSp!= null) {
                communityTypeSp.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        editCommunityType();
                    }

                }
                );
            }
        }
        {
            if (communityPrivacySp!= null) {
                communityPrivacySp.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        editCommunityPrivacy();
                    }

                }
                );
            }
        }
        // Called last so that the views and listeners are in place.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Absent keys keep the field defaults of -1 and an empty list.
            if (args_.containsKey("domainTypeInt")) {
                domainTypeInt = args_.getInt("domainTypeInt");
            }
            if (args_.containsKey("catList")) {
                catList = ((ArrayList<CommunityCatEbo>) args_.getSerializable("catList"));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bdd_actionbar_right, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        {
            // Only the Done item is handled here; others go to the parent.
            if (item.getItemId() == R.id.done) {
                onDonePressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD759MCreateDomainFragment_.FragmentBuilder_, BDD759MCreateDomainFragment>
    {


        @Override
        public BDD759MCreateDomainFragment build() {
            BDD759MCreateDomainFragment_ fragment_ = new BDD759MCreateDomainFragment_();
            // args holds the values set through domainTypeInt and catList.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD759MCreateDomainFragment_.FragmentBuilder_ domainTypeInt(int domainTypeInt) {
            args.putInt("domainTypeInt", domainTypeInt);
            return this;
        }

        public BDD759MCreateDomainFragment_.FragmentBuilder_ catList(ArrayList<CommunityCatEbo> catList) {
            args.putSerializable("catList", catList);
            return this;
        }

    }

}
