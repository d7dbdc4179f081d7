/*
 * Stand-in for camerafragment's PreviewActivity (com.github.florent37:camerafragment, not served
 * here). Shows the photo or plays the video just taken, with send, retake and cancel buttons whose
 * texts come from PreviewButtonTextCodes. Every answer comes back as a result intent: confirm and
 * cancel are read with isResultConfirm / isResultCancel, and getMediaFilePatch gives the file.
 * Retake, cancel and the back key drop the file. It must be declared in the app's manifest.
 */
package com.github.florent37.camerafragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import java.io.File;

public class PreviewActivity extends Activity {

    private static final String EXTRA_FILE_PATH = "camerafragment.preview.file_path";
    private static final String EXTRA_IS_VIDEO = "camerafragment.preview.is_video";
    private static final String EXTRA_ANSWER = "camerafragment.preview.answer";
    private static final String EXTRA_TEXT_SEND = "camerafragment.preview.text_send";
    private static final String EXTRA_TEXT_CANCEL = "camerafragment.preview.text_cancel";
    private static final String EXTRA_TEXT_RETAKE = "camerafragment.preview.text_retake";
    private static final int ANSWER_CONFIRM = 1;
    private static final int ANSWER_RETAKE = 2;
    private static final int ANSWER_CANCEL = 3;
    private static final int MAX_IMAGE_SIDE = 2048;

    private String filePath;

    /** Texts of the three buttons, put into the preview intent. */
    public static class PreviewButtonTextCodes {
        public String send;
        public String cancel;
        public String retake;

        public PreviewButtonTextCodes() {
        }

        public void putIntoIntent(Intent intent) {
            intent.putExtra(EXTRA_TEXT_SEND, send);
            intent.putExtra(EXTRA_TEXT_CANCEL, cancel);
            intent.putExtra(EXTRA_TEXT_RETAKE, retake);
        }
    }

    public static Intent newIntentPhoto(Context context, String filePath) {
        return new Intent(context, PreviewActivity.class)
                .putExtra(EXTRA_FILE_PATH, filePath)
                .putExtra(EXTRA_IS_VIDEO, false);
    }

    public static Intent newIntentVideo(Context context, String filePath) {
        return new Intent(context, PreviewActivity.class)
                .putExtra(EXTRA_FILE_PATH, filePath)
                .putExtra(EXTRA_IS_VIDEO, true);
    }

    public static boolean isResultConfirm(Intent resultIntent) {
        return resultIntent.getIntExtra(EXTRA_ANSWER, 0) == ANSWER_CONFIRM;
    }

    public static boolean isResultCancel(Intent resultIntent) {
        return resultIntent.getIntExtra(EXTRA_ANSWER, 0) == ANSWER_CANCEL;
    }

    public static String getMediaFilePatch(Intent resultIntent) {
        return resultIntent.getStringExtra(EXTRA_FILE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        filePath = intent.getStringExtra(EXTRA_FILE_PATH);
        boolean isVideo = intent.getBooleanExtra(EXTRA_IS_VIDEO, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams fill = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (isVideo) {
            final VideoView video = new VideoView(this);
            video.setVideoURI(Uri.fromFile(new File(filePath)));
            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    video.start();
                }
            });
            root.addView(video, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageBitmap(decode(filePath));
            root.addView(image, fill);
        }

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setBackgroundColor(0x80000000);
        addButton(buttons, text(intent, EXTRA_TEXT_CANCEL, getString(android.R.string.cancel)), ANSWER_CANCEL);
        addButton(buttons, text(intent, EXTRA_TEXT_RETAKE, "Retake"), ANSWER_RETAKE);
        addButton(buttons, text(intent, EXTRA_TEXT_SEND, getString(android.R.string.ok)), ANSWER_CONFIRM);
        root.addView(buttons, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        answer(ANSWER_RETAKE);
    }

    private static String text(Intent intent, String key, String fallback) {
        String value = intent.getStringExtra(key);
        return value != null ? value : fallback;
    }

    private void addButton(LinearLayout bar, String label, final int answer) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(answer);
            }
        });
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    private void answer(int answer) {
        if (answer != ANSWER_CONFIRM && filePath != null) {
            new File(filePath).delete();
        }
        Intent result = new Intent()
                .putExtra(EXTRA_ANSWER, answer)
                .putExtra(EXTRA_FILE_PATH, filePath);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The photo scaled down so its longer side fits MAX_IMAGE_SIDE. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_IMAGE_SIDE || bounds.outHeight / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
