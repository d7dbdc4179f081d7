/*
 * Generated subclass that wires AlbumInfoDialog into the fragment lifecycle. onCreate reads the
 * albumEbo and tid arguments and fetches the BuddyDao and SkyMobileSetting instances. onCreateView
 * inflates the layout when the base returns null. onViewCreated then fires the notifier, and its
 * callback onViewChanged binds the view fields and the close button and finally calls afterView.
 * onDestroyView drops every view reference, and callers pack the arguments through the static
 * builder.
 */
package com.cydador.bda.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlbumInfoDialog_
    extends AlbumInfoDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String TID_ARG = "tid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    public static final String ALBUM_EBO_ARG = "albumEbo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's own notifier so the listener registered in init_ goes there,
        // then restores the previous one. init_ runs before super.onCreate so that the arguments
        // and beans exist before the base class runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups outside that window
        // find no views.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom400m_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed view hierarchy be collected while the fragment lives
        // on; the next onViewChanged binds them again.
        contentView_ = null;
        albumName = null;
        albumCount = null;
        createTime = null;
        updateTime = null;
        ownerName = null;
        photoImg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mBuddyDao = BuddyDao_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment, which ends by calling afterView, so the dialog is
        // filled only once its views exist.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AlbumInfoDialog_.FragmentBuilder_ builder() {
        return new AlbumInfoDialog_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        albumName = ((TextView) hasViews.internalFindViewById(R.id.album_name));
        albumCount = ((TextView) hasViews.internalFindViewById(R.id.photo_cnt));
        createTime = ((TextView) hasViews.internalFindViewById(R.id.album_createTime));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.album_updateTime));
        ownerName = ((TextView) hasViews.internalFindViewById(R.id.name));
        photoImg = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        // The close button is optional; a layout without it simply gets no close handler.
        if (view_close_button != null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AlbumInfoDialog_.this.onCloseButtonClosed();
                }

            });
        }
        // Called last so that every field above is bound before the dialog is filled.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A missing key leaves its field unchanged, so a dialog built without tid keeps it null
        // and afterView uses the album's tid.
        if (args!= null) {
            if (args.containsKey(ALBUM_EBO_ARG)) {
                albumEbo = ((AlbumEbo) args.getSerializable(ALBUM_EBO_ARG));
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AlbumInfoDialog_.FragmentBuilder_, AlbumInfoDialog>
    {


        @Override
        public AlbumInfoDialog build() {
            // build always creates the generated subclass so the wiring above applies; args
            // carries whatever albumEbo and tid were set on the builder.
            AlbumInfoDialog_ fragment_ = new AlbumInfoDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public AlbumInfoDialog_.FragmentBuilder_ albumEbo(AlbumEbo albumEbo) {
            args.putSerializable(ALBUM_EBO_ARG, albumEbo);
            return this;
        }

        public AlbumInfoDialog_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

    }

}
