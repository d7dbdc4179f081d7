/*
 * Helpers for sharing by link and QR code: regex patterns classify app links, and zxing encodes
 * text into a black-and-white bitmap that can carry a centred logo. Bitmaps are saved as JPEG
 * files in the public Pictures folder once storage permission is granted. Saving reports through a
 * QRCodeBitMapSaveCb; the stock one shows a toast on the UI thread and asks the media scanner to
 * index the file.
 */
package com.cydador.bdd.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.invitefriend.PopupItemView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class QRCodeUtil {
    private static Logger logger = LoggerFactory.getLogger(QRCodeUtil.class);

    public static Pattern pGroup = Pattern.compile(".*((/g/.*)|(Group$))");

    public static Pattern pDomain = Pattern.compile(".*((/d/.*)|(Domain$))");

    public static Pattern pBuddy = Pattern.compile(".*((/b/.*)|(Buddy$))");

    public static Pattern pObject = Pattern.compile(".*((/o/.*)|(Object$))");

    public static Pattern pReferralLink = Pattern.compile(".*((/a/.*)|(ReferralLink$))");

    public static Pattern pShareLink = Pattern.compile(".*((/s/.*)|(ShareLink$))");

    public static Pattern pFaceDo = Pattern.compile(".*((/f/.*)|(FaceDo$))");

    public static Pattern [] patterns = new Pattern[]{pGroup,pDomain,pBuddy,pObject,pReferralLink,pShareLink,pFaceDo};

    /**
     * Cuts everything from the first "?type=" onwards, e.g. "x/g/1?type=2" becomes "x/g/1"; a link
     * without it is returned unchanged.
     */
    public static String trim(String link) {
        int idx = link.indexOf("?type=");
        if(idx < 0) {
            return link;
        }
        return link.substring(0, idx);
    }

    /**
     * True when the link matches any of the seven patterns, not only pBuddy.
     */
    public static boolean checkBuddySupported(String link) {
        for(Pattern pattern : patterns) {
            Matcher matcher = pattern.matcher(link);
            if(matcher.matches()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Any state other than ON, including null, gets the expire-off text.
     */
    public static String getExpirationDialogMessage(Context context, PopupItemView.State state) {
        String message = "";
        if(state == PopupItemView.State.ON) {
            message = context.getString(R.string.bdd_745m_0_ppContent_expireOn);
        } else {
            message =  context.getString(R.string.bdd_745m_0_ppContent_expireOff);
        }

        return message;
    }

    public interface QRCodeButtonClickListener {
        void click(View v);
    }

    /**
     * Runs only after the storage permission check allows it. The path joins the Pictures
     * directory, the save_path string and "JPG_<millis>.jpg" with no separators added, so
     * save_path must supply them. The folder is created one level deep and the bitmap is written
     * as JPEG at quality 70. cb gets the file on success, or false and null when storage is not
     * mounted or writing throws.
     */
    public static void saveBitmap(final Activity activity, final  Bitmap bitmap, final QRCodeBitMapSaveCb cb) {
         PermissionCheckUtil.checkWithAlert(activity, new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                File imageFile;
                FileOutputStream fileOutputStream;
                long ts = System.currentTimeMillis();
                String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath().concat(activity.getString(R.string.save_path));
                String filePath = dir.concat("JPG_" + ts + ".jpg");
                File f = new File(dir);
                imageFile = new File(filePath);
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (imageFile.exists()) {
                        imageFile.delete();
                    } else {
                        try {
                            if (!f.exists()) {
                                f.mkdir();
                            }
                            imageFile.createNewFile();
                            fileOutputStream = new FileOutputStream(imageFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            cb.onSaveFinished(activity, true, imageFile);
                        } catch (Exception e) {
                            cb.onSaveFinished(activity, false, null);
                        }
                    }

                } else { // sdcard not present
                    cb.onSaveFinished(activity, false, null);
                }
            }
        }, PermissionType.ACCESS_STORAGE);
    }
    
    public static Bitmap generateQRCode(String content) {
        try {
            QRCodeWriter qRCodeWriter = new QRCodeWriter();
            // Fixed 500×500 size with zxing's default hints; returns null if encoding fails.
            BitMatrix matrix = qRCodeWriter.encode(content, BarcodeFormat.QR_CODE, 500, 500);
            Bitmap bm = bitMatrix2Bitmap(matrix);
            return bm;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Bitmap addLogin(Bitmap qrcode, Bitmap logo, int iconSize) {
        // A null QR code gives null; a null logo returns the same QR bitmap unchanged.
        if(null == qrcode) {
            return null;
        }
        if(null == logo) {
            return qrcode;
        }
        Bitmap result = null;
        int qrWidth = qrcode.getWidth();
        int qrHeight = qrcode.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // The canvas is scaled by iconSize / logoWidth about the centre, and the logo is drawn
        // centred at its own size, so it lands centred at iconSize wide. Example: QR 500, logo 200
        // and iconSize 100 give scale 0.5, and the logo spans 200 to 300.
        float scale = (float) iconSize / logoWidth;
        result = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(qrcode, 0, 0, null);
            canvas.scale(scale, scale, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        }catch (Exception e) {
            e.getStackTrace();
            result = null;
        }
        return result;
    }

    public static Bitmap generateQRCode(String content, Bitmap logo, int size, int logoSize) {
        try {
            QRCodeWriter qRCodeWriter = new QRCodeWriter();
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // Highest error correction lets the code still scan with its centre covered by the
            // logo; margin 0 drops the border.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//L M Q H
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = qRCodeWriter.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            Bitmap bitmap = bitMatrix2Bitmap(matrix);
            return addLogin(bitmap, logo, logoSize);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fills a row-major ARGB array with black for set bits and white otherwise; i is the column
     * and j the row, so with w = 3 the cell (2, 1) goes to index 2 + 1 × 3 = 5.
     */
    protected static Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] rawData = new int[w * h];
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int color = Color.WHITE;
                if (matrix.get(i, j)) {
                    color = Color.BLACK;
                }
                rawData[i + (j * w)] = color;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static long now() {
        return Calendar.getInstance().getTime().getTime();
    }

    /**
     * Hands the save to Utils.runOnBackground with the toast-reporting callback; the caller gets
     * no result back.
     */
    public static void saveBitmapOnBackground(final Activity activity, final Bitmap bitmap) {
        Utils.runOnBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                saveBitmap(activity, bitmap, new SimpleQRCodeBitMapSaveCb());
                return null;
            }
        });
    }

    public interface QRCodeBitMapSaveCb {
        void onSaveFinished(Activity context, boolean succeed, File file);
    }

    public static class SimpleQRCodeBitMapSaveCb implements QRCodeBitMapSaveCb {
        @Override
        public void onSaveFinished(final Activity context, final boolean succeed, final File file) {
            // A null activity drops the result; otherwise the toast and the broadcast go through
            // runOnUiThread, since the save may finish off the UI thread.
            if (context == null) {
                return;
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (succeed) {
                        MessageUtil.showToastNoTrack(context, R.string.bdd_system_common_msg_successful);
                        // Asks the media scanner to add the new file to the media store.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(Uri.fromFile(file));
                        context.sendBroadcast(scanIntent);
                    } else {
                        MessageUtil.showToastNoTrack(context, R.string.bdd_system_common_msg_unsuccessful);
                    }
                }
            });
        }
    }

    public static Bitmap createViewBitmap(View v) {
        // Draws the view at its current size, so it must already be laid out: Bitmap.createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        v.draw(c);

        return bitmap;
    }
}
