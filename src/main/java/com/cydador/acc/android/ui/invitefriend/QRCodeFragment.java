/*
 * Runs a camera scanner that decodes QR codes continuously, and also decodes a QR code from an
 * image picked from the gallery. Both paths hand the decoded text to the UrlLinkHandler from
 * getHandler, which carries the current tid and a dialog callback that resumes scanning when a
 * dialog is dismissed. The pause and handleBitmap flags coordinate the camera with the picker:
 * onResume does not restart the camera while a picked image is being decoded, and resumes happen
 * only while the fragment is not paused. The from value chooses which extra QR-code button is
 * shown and what it opens, and QRCodeFragment_ supplies the views, dependencies and threading.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.rsc.BDD750MRscProxy;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.QRCodeUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.FlowController;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QRCodeFragment extends AmaFragment implements OnBackPressedListener {
    private static final Logger logger = LoggerFactory.getLogger(QRCodeFragment.class);

    /**
     * Passed to the link handler, to the group and domain QR-code screens, and to the back-press
     * tracking call.
     */
    protected String tid;
    /**
     * Null leaves the extra button hidden and makes back simply finish.
     */
    protected QRCodeFrom from;

    /**
     * Reconfigured with tid and the dialog callback on every getHandler call.
     */
    protected UrlLinkHandler qrCodeHandler;

    protected CompoundBarcodeView barcodeView;
    protected TextView qrCodeBtn;
    protected CoreApplication app;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    protected GroupDao groupDao;

    protected CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;
    protected SkyMobileSetting mSettings;
    protected BuddyAccountManager bam;
    protected SkyMobileSetting setting;
    protected ErrorMessageUtil errorMessageUtil;
    protected BDD750MRscProxy bdd750MRscProxy;

    /**
     * Stays null until enableQRCode runs, so a click before that does nothing.
     */
    private QRCodeUtil.QRCodeButtonClickListener onQRCodeClickListener;

    /**
     * Asks for storage and camera permission, and only once they are granted pauses the camera so
     * it stops decoding behind the gallery, then opens the image picker; the chosen image arrives
     * in onActivityResult under IMAGE_PICKER.
     */
    void onPickBitmapClicked() {
        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                barcodeView.pause();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, RequestCodeStore.IMAGE_PICKER);
            }
        }, PermissionType.ACCESS_STORAGE, PermissionType.ACCESS_CAMERA);
    }

    void onClickQrCode() {
        if (onQRCodeClickListener != null)
            onQRCodeClickListener.click(qrCodeBtn);
    }

    /**
     * Resolves the string resource and delegates to the text overload.
     */
    protected void enableQRCode(int resId, QRCodeUtil.QRCodeButtonClickListener onQRCodeClickListener) {
        enableQRCode(getString(resId), onQRCodeClickListener);
    }

    /**
     * Shows the button that initViews hid, and replaces any listener set earlier.
     */
    protected void enableQRCode(String text, QRCodeUtil.QRCodeButtonClickListener onQRCodeClickListener) {
        qrCodeBtn.setVisibility(View.VISIBLE);
        qrCodeBtn.setText(text);
        this.onQRCodeClickListener = onQRCodeClickListener;
    }

    /**
     * Sets tid and the callback before returning the handler, so each handle call sees the current
     * tid.
     */
    protected UrlLinkHandler getHandler() {
        qrCodeHandler.setTid(tid);
        qrCodeHandler.setDialogOkCallback(dialogOkCallback);
        return qrCodeHandler;
    }

    /**
     * True from a successful pick until decoding finishes or the image fails to load; onResume
     * reads it.
     */
    private boolean handleBitmap;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or another request code does nothing here, and because handleBitmap
        // stays false the following onResume restarts the camera.
        if (RequestCodeStore.IMAGE_PICKER == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // When the user responded to the Pick dialog.

            String uri = data.getData().toString();

            // Set before loading so that onResume, which the return from the picker
            // triggers, does not restart the camera while the still image is being read.
            handleBitmap = true;
            BDDImageLoader.loadBitmap(getActivity(), uri, new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                    // getResult clears handleBitmap once decoding ends, whatever the outcome.
                    getResult(loadedImage);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // No error dialog on a load failure; the camera restarts only if the fragment
                    // is not paused and still has its scanner view.
                    handleBitmap = false;
                    if (!pause && barcodeView != null)
                        barcodeResumeOnUi();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
    }

    /**
     * Copies the ARGB pixels into an array of width times height ints (a 640x480 image gives
     * 307200 entries), wraps them as a luminance source, binarizes them with HybridBinarizer and
     * runs QRCodeReader. A failed decode throws and ends in invalidQrCode, and the finally block
     * clears handleBitmap on success and failure alike.
     */
    void getResult(Bitmap loadedImage) {
        int[] intArray = new int[loadedImage.getWidth() * loadedImage.getHeight()];
        //copy pixel data from the Bitmap into the 'intArray' array
        loadedImage.getPixels(intArray, 0, loadedImage.getWidth(), 0, 0, loadedImage.getWidth(), loadedImage.getHeight());

        LuminanceSource source = new RGBLuminanceSource(loadedImage.getWidth(), loadedImage.getHeight(), intArray);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new QRCodeReader();
        try {
            updateResult(reader.decode(bitmap));
        } catch (Exception e) {
            invalidQrCode();
        } finally {
            handleBitmap = false;
        }
    }

    /**
     * A null result, or text that checkBuddySupported rejects, only pauses the scanner and returns
     * with no dialog; accepted text goes to the handler with from and true.
     */
    void updateResult(Result rawResult) {

        if (rawResult == null) {
            logger.debug("qr code result is null");
            if (null != barcodeView) {
                logger.debug("barcodeView.pause()");
                barcodeView.pause();
            }
            return;
        }

        if (!QRCodeUtil.checkBuddySupported(rawResult.getText())) {
            if (null != barcodeView) {
                logger.debug("barcodeView.pause()");
                barcodeView.pause();
            }
            return;
        }

        getHandler().handle(rawResult.getText(), from, true);
    }

    /**
     * Pauses the scanner and shows the message for client error code 317, passing dialogOkCallback
     * so that confirming the dialog resumes scanning.
     */
    void invalidQrCode() {
        logger.debug("invalidQrCode");
        if (null != barcodeView) {
            logger.debug("barcodeView.pause()");
            barcodeView.pause();

        }
        errorMessageUtil.showMessageByClientErrorCode(getActivity(), 317, null, dialogOkCallback);
    }

    /**
     * Dismisses and resumes only when the activity is attached, a dialog was passed and the
     * fragment is not paused; otherwise the dialog is left alone and the camera waits for
     * onResume.
     */
    private Callback<DialogInterface> dialogOkCallback = new Callback<DialogInterface>() {
        @Override
        public void call(DialogInterface arg) {
            if (getActivity() != null && arg != null && !pause) {
                arg.dismiss();
                barcodeResumeOnUi();
            }
        }
    };

    /**
     * Filters repeats of the same scanned text, configured with 1000 ms.
     */
    private SameTextFlowController flowController = new SameTextFlowController(1000L);
    class SameTextFlowController extends FlowController
    {
        private String lastText;

        public SameTextFlowController(long durationInMs)
        {
            super(durationInMs);
        }

        /**
         * Returns true, meaning skip, only when the text equals the previous one and the base
         * control() also says so; lastText is updated on every call. With "A" then "B" the equals
         * test fails, so thanks to && the base control() is not even consulted.
         */
        public boolean control(String text)
        {
            boolean bypass = text.equals(lastText) && control();
            lastText = text;
            return bypass;
        }
    }

    /**
     * Empty callback so the anonymous subclass below only needs to override barcodeResult.
     */
    class SimpleBarcodeCallback implements BarcodeCallback
    {
        @Override
        public void barcodeResult(final BarcodeResult result)
        {

        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints)
        {
        }
    }

    /**
     * The scanner is paused before the duplicate check, so a skipped repeat also returns with the
     * scanner paused.
     */
    private  BarcodeCallback barcodeCallback = new SimpleBarcodeCallback()
    {
        @Override
        public void barcodeResult(BarcodeResult result)
        {
            barcodeView.pause();

            String content = result.getText();
            if (flowController.control(content))
                return;
            getHandler().handle(content, from, true);
        }
    };

    /**
     * QRCodeFragment_ overrides this to run it on the UI thread.
     */
    protected void barcodeResumeOnUi() {
        barcodeView.resume();
    }

    protected void barcodePauseOnUi() {
        if (barcodeView != null) {
            barcodeView.pause();
        }
    }

    /**
     * Ends the whole host activity, not just this fragment.
     */
    public void finish() {
        getActivity().finish();
    }

    /**
     * True between onPause and onResume; resume paths check it so the camera is not restarted in
     * the background.
     */
    private boolean pause;

    /**
     * Clears pause first, then leaves the camera stopped while a picked image is still being
     * decoded.
     */
    @Override
    public void onResume() {
        super.onResume();
        pause = false;
        if(handleBitmap)
            return;

        if (barcodeView != null)
            barcodeView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause = true;
        if (barcodeView != null)
            barcodeView.pause();
    }

    /**
     * Hides the button first so it shows only when initQRCodeBtn matches a case, and registers
     * barcodeCallback for continuous decoding.
     */
    void initViews() {
        UiUtils.setTitle(getActivity(), R.string.bdd_745m_0_btn_scan);

        qrCodeBtn.setVisibility(View.GONE);

        barcodeView.setStatusText("");
        barcodeView.decodeContinuous(barcodeCallback);

        initQRCodeBtn();
    }

    /**
     * AddMember opens the group QR code for tid, AddMemberInDomain uses a label with the domain
     * naming and opens the domain QR code, and AddBuddy, MyQRCode, Promoted and JoinGroup open the
     * user's own QR code with the flag true only for MyQRCode. Any other value, or null, leaves
     * the button hidden.
     */
    protected void initQRCodeBtn() {
        if (null == from)
            return;

        switch (from) {
            case AddMember:
                enableQRCode(R.string.bdd_745m_0_btn_groupQrCode, new QRCodeUtil.QRCodeButtonClickListener() {
                    @Override
                    public void click(View view) {
                        Starter.startGroupQRCode(getActivity(), tid);
                    }
                });
                break;

            case AddMemberInDomain:
                String domainName = setting.getDomainNamingByAppType();
                enableQRCode(getString(R.string.bdd_745m_0_btn_domainQrCode, domainName),
                        new QRCodeUtil.QRCodeButtonClickListener() {
                            @Override
                            public void click(View view) {
                                Starter.startDomainQRCode(getActivity(), tid);
                            }
                        });
                break;

            case AddBuddy:
            case MyQRCode:
            case Promoted:
            case JoinGroup:
                enableQRCode(R.string.bdd_745m_0_btn_myQrCode, new QRCodeUtil.QRCodeButtonClickListener() {
                    @Override
                    public void click(View view) {
                        Starter.startMyQRCodeActivity(getActivity(), from == QRCodeFrom.MyQRCode);
                    }
                });
                break;

            case ClockingMethods:
            case StartBelvaLia:
            case Other:
            default:
        }
    }

    /**
     * Records the back tap with tid, then finishes the activity for null and for every from value,
     * since all cases fall through to default; it always returns true so the back press is
     * consumed here.
     */
    @Override
    public boolean onBackPressed() {
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.ScanQRCodeBack, AbsCoreDataPoint.FromEnum101A.None, tid);
        if (null == from) {
            finish();
            return true;
        }
        switch (from) {
            case AddBuddy:
            case AddMember:
            case MyQRCode:
            case StartBelvaLia:

            case Promoted:
            case JoinGroup:
            case AddMemberInDomain:
            case Other:
            default:
                finish();
        }

        return true;
    }
}
