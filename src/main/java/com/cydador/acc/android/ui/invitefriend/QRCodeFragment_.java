/*
 * Concrete subclass that fills in what QRCodeFragment needs: it reads tid and from from the
 * arguments, looks up its dependencies in onCreate, inflates the layout, binds the scanner view
 * and buttons once the view exists, and then calls initViews. It also reroutes base methods:
 * resume, pause, finish, updateResult and invalidQrCode are posted to the UI thread, while
 * getResult runs on a background executor so bitmap decoding stays off the main thread.
 * viewDestroyed_ tracks whether the view exists, and queued resume and finish calls are dropped
 * after onDestroyView. FragmentBuilder_ creates instances with their arguments.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.rsc.BDD750MRscProxy_;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QRCodeFragment_ extends QRCodeFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys shared by the builder and injectFragmentArguments_.
     */
    public static final String TID_ARG = "tid";
    public static final String FROM_ARG = "from";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Starts true, so a resume or finish posted before onCreateView is dropped; it turns false
     * once the view is created.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * Installs this fragment's notifier while init_ runs, so the listener registered there
     * attaches to it, then restores the previous notifier.
     */
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    public <T extends View> T internalFindViewById(int id) {
        return this.contentView_ == null ? null : (T) this.contentView_.findViewById(id);
    }

    /**
     * Uses the superclass view if it returns one, and otherwise inflates the scanner layout
     * without attaching it to the container.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_737m_qr_code, container, false);
        }

        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Clears the view references so later calls do not touch a destroyed view; the base class
     * null-checks barcodeView before pausing or resuming.
     */
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        barcodeView = null;
        qrCodeBtn = null;
        viewDestroyed_ = true;
    }

    /**
     * Reads the arguments first, then looks up each dependency for the host activity; the link
     * handler also receives this fragment.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        groupDao = GroupDao_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        bdd750MRscProxy = BDD750MRscProxy_.getInstance_(getActivity());
        qrCodeHandler = UrlLinkHandler_.getInstance_(getActivity(), this);

    }

    /**
     * Notifying here triggers onViewChanged, which binds the views and calls initViews.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never registered.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Binds views by id and attaches click listeners only to views that exist; initViews runs last
     * because it uses barcodeView and qrCodeBtn.
     */
    public void onViewChanged(HasViews hasViews) {
        barcodeView = (CompoundBarcodeView) hasViews.internalFindViewById(R.id.zxing_barcode_scanner);
        qrCodeBtn = (TextView) hasViews.internalFindViewById(R.id.qrcode_btn);
        View pickBitmapBtn = hasViews.internalFindViewById(R.id.pick_bitmap_btn);
        {
            if (pickBitmapBtn != null) {
                pickBitmapBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        QRCodeFragment_.this.onPickBitmapClicked();
                    }
                });
            }
        }

        {
            if (qrCodeBtn != null) {
                qrCodeBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        QRCodeFragment_.this.onClickQrCode();
                    }
                });
            }
        }

        this.initViews();
    }

    /**
     * A missing key leaves that field as it was, null by default.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }

            if (args.containsKey(FROM_ARG)) {
                from = (QRCodeFrom) args.getSerializable(FROM_ARG);
            }
        }
    }

    /**
     * Posted with no delay and skipped if the view has been destroyed by then.
     */
    protected void barcodeResumeOnUi() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (!viewDestroyed_) {
                    QRCodeFragment_.super.barcodeResumeOnUi();
                }
            }
        }, 0);
    }

    public void finish() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (!viewDestroyed_) {
                    QRCodeFragment_.super.finish();
                }
            }
        }, 0);
    }

    /**
     * Not gated by viewDestroyed_; the base method null-checks barcodeView itself.
     */
    protected void barcodePauseOnUi() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                QRCodeFragment_.super.barcodePauseOnUi();
            }
        }, 0);
    }

    /**
     * Posted to the UI thread because getResult calls it from the background task.
     */
    void updateResult(final Result rawResult) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                QRCodeFragment_.super.updateResult(rawResult);
            }
        }, 0);
    }

    void invalidQrCode() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                QRCodeFragment_.super.invalidQrCode();
            }
        }, 0);
    }

    /**
     * Decodes on a background thread; decode exceptions are already caught in the base method, and
     * any other Throwable goes to the default uncaught exception handler.
     */
    void getResult(final Bitmap loadedImage) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    QRCodeFragment_.super.getResult(loadedImage);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects tid and from into the argument bundle, and build returns a QRCodeFragment_ that
     * carries them.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, QRCodeFragment> {


        @Override
        public QRCodeFragment build() {
            QRCodeFragment_ fragment_ = new QRCodeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ from(QRCodeFrom from) {
            args.putSerializable(FROM_ARG, from);
            return this;
        }
    }
}
