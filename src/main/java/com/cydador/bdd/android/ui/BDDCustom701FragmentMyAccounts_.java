/*
 * Subclass of BDDCustom701FragmentMyAccounts that sets up the account screen. onCreate fetches the
 * settings, account manager and display beans, and onCreateView keeps the root view. onViewCreated
 * fires the notifier, so onViewChanged looks up the account rows, alert markers and logout view,
 * attaches click handlers and then runs AfterViews. onDestroyView drops the root and every bound
 * view. The fragment takes no arguments; its builder only creates the instance.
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
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom701FragmentMyAccounts_
    extends BDDCustom701FragmentMyAccounts
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes the registration in init_ land in this fragment's own notifier,
        // so onViewCreated can reach onViewChanged; the previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView, so lookups there yield
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the superclass builds no view of its own. attachToRoot
        // is false because the fragment manager adds the view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom701m1_my_account, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every field bound in onViewChanged is cleared here. A view field added there must also
        // be cleared here, or the fragment keeps the old view tree alive while it sits on the back
        // stack.
        contentView_ = null;
        this.mMyUserId = null;
        this.mMyUserIdWrap = null;
        this.mAccouOfPhone = null;
        this.mAccouOfFaceBook = null;
        this.mAccouOfGoogle = null;
        this.mAccouOfWechat = null;
        this.mUserIdArrow = null;
        this.rlAccountGoogle = null;
        this.rlAccountGoogleLine = null;
        this.logout = null;
        this.belvaliaAccountSeperator = null;
        this.alertFb = null;
        this.alertGoogle = null;
        this.alertPhone = null;
        this.allertPwdNotSet = null;
        this.changePwd = null;
        this.mUserId = null;
        this.emailContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is the context for all three beans. onCreate runs only after the fragment
        // is attached, so an activity is present here.
        this.settings = SkyMobileSetting_.getInstance_(getActivity());
        this.bam = BuddyAccountManager_.getInstance_(getActivity());
        this.displayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom701FragmentMyAccounts_.FragmentBuilder_ builder() {
        return new BDDCustom701FragmentMyAccounts_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored; putBean replaces any bean already stored
        // under the same class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast before the null checks below. An id missing from the layout leaves
        // its field null, and the listener for that view is simply skipped.
        this.mMyUserId = ((TextView) hasViews.internalFindViewById(R.id.my_user_id));
        this.mMyUserIdWrap = ((View) hasViews.internalFindViewById(R.id.my_user_id_wrap));
        this.mAccouOfPhone = ((TextView) hasViews.internalFindViewById(R.id.accou_of_phone));
        this.mAccouOfFaceBook = ((TextView) hasViews.internalFindViewById(R.id.accou_of_face_book));
        this.mAccouOfGoogle = ((TextView) hasViews.internalFindViewById(R.id.accou_of_google));
        this.mAccouOfWechat = ((TextView) hasViews.internalFindViewById(R.id.accou_of_wechat));
        this.mUserIdArrow = ((View) hasViews.internalFindViewById(R.id.user_id_arrow));
        this.rlAccountGoogle = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_account_google));
        this.rlAccountGoogleLine = ((View) hasViews.internalFindViewById(R.id.rl_account_google_line));
        this.logout = ((RelativeLayout) hasViews.internalFindViewById(R.id.logout));
        this.belvaliaAccountSeperator = ((TextView) hasViews.internalFindViewById(R.id.belvalia_account_seperator));
        this.alertFb = ((View) hasViews.internalFindViewById(R.id.alert_fb));
        this.alertGoogle = ((View) hasViews.internalFindViewById(R.id.alert_google));
        this.alertPhone = ((View) hasViews.internalFindViewById(R.id.alert_phone));
        this.allertPwdNotSet = ((View) hasViews.internalFindViewById(R.id.allert_pwd_not_set));
        this.changePwd = ((View) hasViews.internalFindViewById(R.id.change_pwd));
        this.mUserId = ((TextRedDotView) hasViews.internalFindViewById(R.id.user_id));
        this.emailContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.email_container));
        if (this.mMyUserIdWrap != null) {
            // Each handler calls the superclass method through the outer instance. The Google
            // handler is set on the whole rlAccountGoogle row, not on the mAccouOfGoogle text.
            this.mMyUserIdWrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom701FragmentMyAccounts_.this.GoMyUserId();
                }
            });
        }
        if (this.logout != null) {
            this.logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom701FragmentMyAccounts_.this.onLogoutClicked();
                }
            });
        }
        if (this.mAccouOfPhone != null) {
            this.mAccouOfPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom701FragmentMyAccounts_.this.onAccountPhoneClicked();
                }
            });
        }
        if (this.mAccouOfFaceBook != null) {
            this.mAccouOfFaceBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom701FragmentMyAccounts_.this.onFaceBookClicked();
                }
            });
        }
        if (this.rlAccountGoogle != null) {
            this.rlAccountGoogle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom701FragmentMyAccounts_.this.onGoogleClicked();
                }
            });
        }
        if (this.mAccouOfWechat != null) {
            this.mAccouOfWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom701FragmentMyAccounts_.this.onAccountWechatClicked();
                }
            });
        }
        if (this.changePwd != null) {
            this.changePwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom701FragmentMyAccounts_.this.GoChangePassWord();
                }
            });
        }
        // Runs last, so every field and click handler is in place when it executes. It runs again
        // for each new view, for example when the fragment returns from the back stack.
        AfterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom701FragmentMyAccounts_.FragmentBuilder_, BDDCustom701FragmentMyAccounts>
    {


        /**
         * Having no setters, this builder passes only the base builder's args bundle, and the
         * fragment reads nothing from it.
         */
        @Override
        public BDDCustom701FragmentMyAccounts build() {
            BDDCustom701FragmentMyAccounts_ fragment_ = new BDDCustom701FragmentMyAccounts_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
