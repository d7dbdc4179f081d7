/*
 * Stand-in for camerafragment's CameraFragment (com.github.florent37:camerafragment, not served
 * here), an android.app.Fragment as the app uses it. The camera work is handed on to the served
 * otaliastudios CameraView: preview, photos (saved as JPEG), videos (saved as MP4, stopped at the
 * configured length), front/back switching, flash (auto, on, off) and the quality codes, which pick
 * the largest picture or video size within a limit. The state, controls and text listeners are told
 * what the controls should show, as the app expects; during a video the text listener gets the
 * remaining time (or the elapsed time when there is no limit) and the file size each second.
 */
package com.github.florent37.camerafragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.florent37.camerafragment.configuration.Configuration;
import com.github.florent37.camerafragment.listeners.CameraFragmentControlsListener;
import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;
import com.github.florent37.camerafragment.listeners.CameraFragmentStateListener;
import com.github.florent37.camerafragment.listeners.CameraFragmentVideoRecordTextListener;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.File;
import java.util.Locale;

/**
 * A capture goes from takePhotoOrCaptureVideo to the CameraView, and the result returns through
 * the CameraListener into onPhoto or onVideo; these clear pendingFile and tell both the listener
 * given for that call and the fragment's result listener. While pendingFile is set, a further
 * photo request is ignored. While stoppingVideo is set, new captures and repeated stops are
 * ignored until onVideo arrives. cameraView exists only between onCreateView and onDestroyView.
 * onResume opens the camera and reports facing, flash and mode, so a state listener set after that
 * hears nothing until the next change. Once a video's time limit is used up, the ticker stops
 * reposting itself and calls stopVideo half a tick later.
 */
public class CameraFragment extends Fragment implements CameraFragmentApi {

    private static final String ARG_CONFIGURATION = "camera_fragment_configuration";
    private static final long TICK_MS = 1000;
    private static final int[] QUALITY_CODES = {
            Configuration.MEDIA_QUALITY_AUTO, Configuration.MEDIA_QUALITY_HIGHEST, Configuration.MEDIA_QUALITY_HIGH,
            Configuration.MEDIA_QUALITY_MEDIUM, Configuration.MEDIA_QUALITY_LOW, Configuration.MEDIA_QUALITY_LOWEST};
    private static final String[] QUALITY_NAMES = {"Auto", "Highest", "High", "Medium", "Low", "Lowest"};

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Configuration configuration;
    private CameraView cameraView;
    private CameraFragmentResultListener resultListener;
    private CameraFragmentStateListener stateListener;
    private CameraFragmentControlsListener controlsListener;
    private CameraFragmentVideoRecordTextListener textListener;

    private boolean photoMode = true;
    private Flash flash = Flash.AUTO;
    private int mediaQuality;

    private CameraFragmentResultListener captureListener;
    private File pendingFile;
    private boolean stoppingVideo;
    private long videoStartedAt;

    private final Runnable videoTicker = new Runnable() {
        @Override
        public void run() {
            if (cameraView == null || !cameraView.isTakingVideo() || stoppingVideo) {
                return;
            }
            long elapsed = System.currentTimeMillis() - videoStartedAt;
            int limit = configuration.getVideoDuration();
            long shown = limit > 0 ? Math.max(0, limit - elapsed) : elapsed;
            if (textListener != null) {
                textListener.setRecordDurationText(formatTime(shown));
                long size = pendingFile != null ? pendingFile.length() : 0;
                textListener.setRecordSizeText(size, String.format(Locale.US, "%.1f MB", size / (1024f * 1024f)));
            }
            if (limit > 0 && shown <= 0) {
                // The time is up: stopped here unless the listener already stopped it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopVideo();
                    }
                }, TICK_MS / 2);
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public static CameraFragment newInstance(Configuration configuration) {
        CameraFragment fragment = new CameraFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONFIGURATION, configuration);
        fragment.setArguments(args);
        return fragment;
    }

    public void setResultListener(CameraFragmentResultListener listener) {
        this.resultListener = listener;
    }

    public void setStateListener(CameraFragmentStateListener listener) {
        this.stateListener = listener;
    }

    public void setControlsListener(CameraFragmentControlsListener listener) {
        this.controlsListener = listener;
    }

    public void setTextListener(CameraFragmentVideoRecordTextListener listener) {
        this.textListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        configuration = args != null ? (Configuration) args.getSerializable(ARG_CONFIGURATION) : null;
        if (configuration == null) {
            configuration = new Configuration.Builder().build();
        }
        mediaQuality = configuration.getMediaQuality();

        cameraView = new CameraView(getActivity());
        cameraView.setFacing(configuration.getCamera() == Configuration.CAMERA_FACE_FRONT ? Facing.FRONT : Facing.BACK);
        cameraView.setMode(photoMode ? Mode.PICTURE : Mode.VIDEO);
        cameraView.setFlash(flash);
        applyQuality();
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                onPhoto(result);
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                onVideo(result.getFile());
            }
        });

        FrameLayout root = new FrameLayout(getActivity());
        root.addView(cameraView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.open();
        notifyFacing();
        notifyFlash();
        notifyMode();
        if (controlsListener != null) {
            controlsListener.allowCameraSwitching(true);
            controlsListener.allowRecord(true);
            controlsListener.setMediaActionSwitchVisible(true);
            controlsListener.unLockControls();
        }
    }

    @Override
    public void onPause() {
        stopVideo();
        cameraView.close();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        if (cameraView != null) {
            cameraView.destroy();
            cameraView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void takePhotoOrCaptureVideo(CameraFragmentResultListener listener, String directoryPath, String fileName) {
        if (cameraView == null || stoppingVideo) {
            return;
        }
        if (photoMode) {
            if (pendingFile != null) {
                return;
            }
            captureListener = listener;
            pendingFile = new File(directoryPath, fileName + ".jpg");
            if (controlsListener != null) {
                controlsListener.lockControls();
            }
            cameraView.takePicture();
        } else if (cameraView.isTakingVideo()) {
            stopVideo();
        } else {
            captureListener = listener;
            pendingFile = new File(directoryPath, fileName + ".mp4");
            File parent = pendingFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            cameraView.takeVideo(pendingFile);
            videoStartedAt = System.currentTimeMillis();
            if (stateListener != null) {
                stateListener.onRecordStateVideoInProgress();
                stateListener.onStartVideoRecord(pendingFile);
            }
            if (controlsListener != null) {
                controlsListener.allowCameraSwitching(false);
                controlsListener.setMediaActionSwitchVisible(false);
            }
            if (textListener != null) {
                textListener.setRecordDurationTextVisible(true);
                textListener.setRecordSizeTextVisible(true);
            }
            handler.post(videoTicker);
        }
    }

    private void stopVideo() {
        if (cameraView != null && cameraView.isTakingVideo() && !stoppingVideo) {
            stoppingVideo = true;
            handler.removeCallbacks(videoTicker);
            cameraView.stopVideo();
        }
    }

    private void onPhoto(final PictureResult result) {
        final File file = pendingFile;
        if (file == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        result.toFile(file, new FileCallback() {
            @Override
            public void onFileReady(File saved) {
                pendingFile = null;
                if (controlsListener != null) {
                    controlsListener.unLockControls();
                }
                if (saved == null) {
                    return;
                }
                byte[] bytes = result.getData();
                if (captureListener != null) {
                    captureListener.onPhotoTaken(bytes, saved.getAbsolutePath());
                }
                if (resultListener != null) {
                    resultListener.onPhotoTaken(bytes, saved.getAbsolutePath());
                }
            }
        });
    }

    private void onVideo(File file) {
        handler.removeCallbacks(videoTicker);
        stoppingVideo = false;
        pendingFile = null;
        if (stateListener != null) {
            stateListener.onStopVideoRecord();
            stateListener.onRecordStateVideoReadyForRecord();
        }
        if (controlsListener != null) {
            controlsListener.allowCameraSwitching(true);
            controlsListener.setMediaActionSwitchVisible(true);
        }
        if (textListener != null) {
            textListener.setRecordDurationTextVisible(false);
            textListener.setRecordSizeTextVisible(false);
        }
        if (file == null) {
            return;
        }
        if (captureListener != null) {
            captureListener.onVideoRecorded(file.getAbsolutePath());
        }
        if (resultListener != null) {
            resultListener.onVideoRecorded(file.getAbsolutePath());
        }
    }

    @Override
    public void openSettingDialog() {
        int checked = 0;
        for (int i = 0; i < QUALITY_CODES.length; i++) {
            if (QUALITY_CODES[i] == mediaQuality) {
                checked = i;
            }
        }
        new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(QUALITY_NAMES, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switchQuality(QUALITY_CODES[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void switchCameraTypeFrontBack() {
        if (cameraView == null || cameraView.isTakingVideo()) {
            return;
        }
        cameraView.toggleFacing();
        notifyFacing();
    }

    @Override
    public void switchActionPhotoVideo() {
        if (cameraView == null || cameraView.isTakingVideo()) {
            return;
        }
        photoMode = !photoMode;
        cameraView.setMode(photoMode ? Mode.PICTURE : Mode.VIDEO);
        notifyMode();
    }

    @Override
    public void toggleFlashMode() {
        flash = flash == Flash.AUTO ? Flash.ON : flash == Flash.ON ? Flash.OFF : Flash.AUTO;
        if (cameraView != null) {
            cameraView.setFlash(flash);
        }
        notifyFlash();
    }

    @Override
    public void switchQuality(int quality) {
        mediaQuality = quality;
        if (cameraView != null) {
            applyQuality();
        }
    }

    /** The quality code limits the picture and video size by its area. */
    private void applyQuality() {
        SizeSelector selector;
        switch (mediaQuality) {
            case Configuration.MEDIA_QUALITY_LOWEST:
                selector = SizeSelectors.and(SizeSelectors.maxArea(640 * 480), SizeSelectors.biggest());
                break;
            case Configuration.MEDIA_QUALITY_LOW:
                selector = SizeSelectors.and(SizeSelectors.maxArea(1280 * 720), SizeSelectors.biggest());
                break;
            case Configuration.MEDIA_QUALITY_MEDIUM:
                selector = SizeSelectors.and(SizeSelectors.maxArea(1920 * 1080), SizeSelectors.biggest());
                break;
            case Configuration.MEDIA_QUALITY_HIGH:
                selector = SizeSelectors.and(SizeSelectors.maxArea(2560 * 1440), SizeSelectors.biggest());
                break;
            default:
                selector = SizeSelectors.biggest();
                break;
        }
        // Falls back to the biggest size when none is within the limit.
        SizeSelector size = SizeSelectors.or(selector, SizeSelectors.biggest());
        if (photoMode) {
            cameraView.setPictureSize(size);
        } else {
            cameraView.setVideoSize(size);
        }
    }

    private void notifyFacing() {
        if (stateListener == null || cameraView == null) {
            return;
        }
        if (cameraView.getFacing() == Facing.FRONT) {
            stateListener.onCurrentCameraFront();
        } else {
            stateListener.onCurrentCameraBack();
        }
    }

    private void notifyFlash() {
        if (stateListener == null) {
            return;
        }
        if (flash == Flash.ON) {
            stateListener.onFlashOn();
        } else if (flash == Flash.OFF) {
            stateListener.onFlashOff();
        } else {
            stateListener.onFlashAuto();
        }
    }

    private void notifyMode() {
        if (cameraView != null) {
            applyQuality();
        }
        if (stateListener != null) {
            if (photoMode) {
                stateListener.onCameraSetupForPhoto();
                stateListener.onRecordStatePhoto();
            } else {
                stateListener.onCameraSetupForVideo();
                stateListener.onRecordStateVideoReadyForRecord();
            }
        }
        if (textListener != null) {
            textListener.setRecordDurationTextVisible(!photoMode);
            textListener.setRecordSizeTextVisible(false);
            if (!photoMode) {
                int limit = configuration.getVideoDuration();
                textListener.setRecordDurationText(formatTime(limit > 0 ? limit : 0));
            }
        }
    }

    private static String formatTime(long millis) {
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
