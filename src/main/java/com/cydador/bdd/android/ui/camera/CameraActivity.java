/*
 * Hosts a library camera fragment, keeps the on-screen controls in step with its callbacks, and
 * returns one captured photo or video to whoever started this activity. onCreate finds the views
 * first and then calls initCamera, because initCamera already updates the media switch. initCamera
 * reads the CameraConfig from the intent, adds the fragment if it is not yet present, and
 * registers the state, control, text and result listeners. The record button starts a capture into
 * DCIM. The finished file opens a preview activity, and its confirm or cancel decides the result
 * code. The isPhotoMode, waitResult and previewPhoto flags survive recreation through the
 * saved-state bundle.
 */
package com.cydador.bdd.android.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.github.florent37.camerafragment.CameraFragment;
import com.github.florent37.camerafragment.CameraFragmentApi;
import com.github.florent37.camerafragment.PreviewActivity;
import com.github.florent37.camerafragment.listeners.CameraFragmentControlsAdapter;
import com.github.florent37.camerafragment.listeners.CameraFragmentResultAdapter;
import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;
import com.github.florent37.camerafragment.listeners.CameraFragmentStateAdapter;
import com.github.florent37.camerafragment.listeners.CameraFragmentVideoRecordTextAdapter;
import com.github.florent37.camerafragment.widgets.CameraSettingsView;
import com.github.florent37.camerafragment.widgets.CameraSwitchView;
import com.github.florent37.camerafragment.widgets.FlashSwitchView;
import com.github.florent37.camerafragment.widgets.MediaActionSwitchView;
import com.github.florent37.camerafragment.widgets.RecordButton;
import com.ralvovo.ama.util.RequestCodeStore;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CameraActivity extends Activity
{

   /**
    * The pattern yields year-month-day-hour-minute-second plus milliseconds after an underscore,
    * so two captures in the same millisecond would get the same name.
    */
   private static final String FORMAT_FILE_NAME = "yyyy-MM-dd-HH-mm-ss_SSS";

   /**
    * The fragment is added under this tag, and getCameraFragment finds it by the same tag.
    */
   public static final String FRAGMENT_TAG = "camera";

   /**
    * CameraUtil reads these keys: it puts the config under INTENT_CONFIG and reads the two RESULT_
    * extras from the returned intent.
    */
   public static String INTENT_CONFIG = "intent_config";
   public static String RESULT_IS_PHOTO = "result_is_photo";
   public static String RESULT_FILE_PATH = "result_file_path";

   /**
    * These keys are used only by onSaveInstanceState and onRestoreInstanceState.
    */
   private static String BUNDLE_IS_PHOTO_MODE = "bundle_is_photo_mode";
   private static String BUNDLE_WAIT_RESULT = "bundle_wait_result";
   private static String BUNDLE_PREVIEW_PHOTO = "bundle_preview_photo";

   private String savePath;
   /**
    * Used only by getNewFileName to turn the current time into a file name.
    */
   private SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_FILE_NAME, Locale.getDefault());
   /**
    * Taken from the launching intent or built with defaults in initCamera; a saved copy replaces
    * it after recreation.
    */
   private CameraUtil.CameraConfig config;

   /**
    * Flipped on each media switch click; it picks which quality from config is applied.
    */
   private boolean isPhotoMode;
   /**
    * Set to true when the record button is clicked and back to false when a result arrives or the
    * countdown ends; the duration callback reads it to stop a recording once.
    */
   private boolean waitResult;
   /**
    * Remembers whether the media now in preview is a photo, so onActivityResult can report it
    * after the preview returns.
    */
   private boolean previewPhoto;

   private CameraSettingsView settingsView;
   private FlashSwitchView flashSwitchView;
   private CameraSwitchView cameraSwitchView;
   private RecordButton recordButton;
   private MediaActionSwitchView mediaActionSwitchView;
   private TextView recordDurationText;
   private TextView recordSizeText;

   /**
    * All five controls share this listener; it dispatches by view id, and any other id is ignored.
    */
   private View.OnClickListener onClickListener = new View.OnClickListener()
   {
      @Override
      public void onClick(View v)
      {
         int id = v.getId();
         if (id == R.id.settings_view)
         {
            onSettingsClicked();
         }
         else if (id == R.id.flash_switch_view)
         {
            onFlashSwitchClicked();
         }
         else if (id == R.id.front_back_camera_switcher)
         {
            onSwitchCameraClicked();
         }
         else if (id == R.id.record_button)
         {
            onRecordButtonClicked();
         }
         else if (id == R.id.photo_video_camera_switcher)
         {
            onMediaActionSwitchClicked();
         }
      }
   };

   // reflects camera state changes in the controls
   private CameraFragmentStateAdapter stateAdapter = new CameraFragmentStateAdapter()
   {
      @Override
      public void onCurrentCameraBack()
      {
         cameraSwitchView.displayBackCamera();
      }

      @Override
      public void onCurrentCameraFront()
      {
         cameraSwitchView.displayFrontCamera();
      }

      @Override
      public void onFlashAuto()
      {
         flashSwitchView.displayFlashAuto();
      }

      @Override
      public void onFlashOn()
      {
         flashSwitchView.displayFlashOn();
      }

      @Override
      public void onFlashOff()
      {
         flashSwitchView.displayFlashOff();
      }

      // In photo mode the switch offers video and flash is shown; video mode below does the
      // opposite and hides flash.
      @Override
      public void onCameraSetupForPhoto()
      {
         mediaActionSwitchView.displayActionWillSwitchVideo();

         recordButton.displayPhotoState();
         flashSwitchView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onCameraSetupForVideo()
      {
         mediaActionSwitchView.displayActionWillSwitchPhoto();

         recordButton.displayVideoRecordStateReady();
         flashSwitchView.setVisibility(View.GONE);
      }

      @Override
      public void shouldRotateControls(int degrees)
      {
         // rotate the controls when the orientation changes
         ViewCompat.setRotation(cameraSwitchView, degrees);
         ViewCompat.setRotation(mediaActionSwitchView, degrees);
         ViewCompat.setRotation(flashSwitchView, degrees);
         ViewCompat.setRotation(recordDurationText, degrees);
         ViewCompat.setRotation(recordSizeText, degrees);
      }

      @Override
      public void onRecordStateVideoReadyForRecord()
      {
         recordButton.displayVideoRecordStateReady();
      }

      @Override
      public void onRecordStateVideoInProgress()
      {
         recordButton.displayVideoRecordStateInProgress();
      }

      @Override
      public void onRecordStatePhoto()
      {
         recordButton.displayPhotoState();
      }

      @Override
      public void onStartVideoRecord(final File outputFile)
      {
      }

      // Hides the size readout after a recording stops; setRecordSizeTextVisible can show it
      // again.
      @Override
      public void onStopVideoRecord()
      {
         recordSizeText.setVisibility(View.GONE);
      }
   };

   private CameraFragmentControlsAdapter controlsAdapter = new CameraFragmentControlsAdapter()
   {
      // While the fragment is busy, camera switch, record, settings and flash are disabled;
      // unLockControls enables the same four again.
      @Override
      public void lockControls()
      {
         cameraSwitchView.setEnabled(false);
         recordButton.setEnabled(false);
         settingsView.setEnabled(false);
         flashSwitchView.setEnabled(false);
      }

      @Override
      public void unLockControls()
      {
         cameraSwitchView.setEnabled(true);
         recordButton.setEnabled(true);
         settingsView.setEnabled(true);
         flashSwitchView.setEnabled(true);
      }

      @Override
      public void allowCameraSwitching(boolean allow)
      {
         cameraSwitchView.setVisibility(allow ? View.VISIBLE : View.GONE);
      }

      @Override
      public void allowRecord(boolean allow)
      {
         recordButton.setEnabled(allow);
      }

      @Override
      public void setMediaActionSwitchVisible(boolean visible)
      {
         // INVISIBLE keeps the switch's space in the layout, whereas the other controls here use
         // GONE.
         mediaActionSwitchView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
      }
   };

   private CameraFragmentVideoRecordTextAdapter videoRecordTextAdapter = new CameraFragmentVideoRecordTextAdapter()
   {
      @Override
      public void setRecordSizeText(long size, String text)
      {
         recordSizeText.setText(text);
      }

      @Override
      public void setRecordSizeTextVisible(boolean visible)
      {
         recordSizeText.setVisibility(visible ? View.VISIBLE : View.GONE);
      }


      @Override
      public void setRecordDurationText(String text)
      {
         recordDurationText.setText(text);
         // recording time ran out: stop by clicking the record button
         if (text.equals("00:00") && waitResult)
         {
            // Cleared before posting, so further "00:00" updates post no more clicks; the posted
            // click goes through onRecordButtonClicked, which sets waitResult to true again.
            waitResult = false;
            Log.i(CameraActivity.class.getSimpleName(), "Result video timeout");
            // post() runs the click later on the button's queue, after this text callback has
            // returned, rather than inside it.
            recordButton.post(new Runnable()
            {
               @Override
               public void run()
               {
                  recordButton.performClick();
               }
            });
         }
      }

      @Override
      public void setRecordDurationTextVisible(boolean visible)
      {
         recordDurationText.setVisibility(visible ? View.VISIBLE : View.GONE);
      }

   };

   /**
    * Passed to takePhotoOrCaptureVideo, but both callbacks do nothing; captured files are handled
    * by resultListener, registered in initCamera.
    */
   private CameraFragmentResultAdapter resultAdapter = new CameraFragmentResultAdapter()
   {
      @Override
      public void onVideoRecorded(String filePath)
      {
      }

      @Override
      public void onPhotoTaken(byte[] bytes, String filePath)
      {
      }
   };

   // result listener
   private CameraFragmentResultListener resultListener = new CameraFragmentResultListener()
   {
      @Override
      public void onVideoRecorded(final String filePath)
      {
         // A result has arrived, so the countdown in setRecordDurationText must no longer trigger
         // a click.
         waitResult = false;
         startPreview(false, filePath);
      }

      @Override
      public void onPhotoTaken(byte[] bytes, final String filePath)
      {
         waitResult = false;
         startPreview(true, filePath);
      }
   };

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      // Order matters: the layout must exist before initViews looks up views, and initCamera uses
      // mediaActionSwitchView.
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_camera);
      initViews();
      initCamera();
   }

   private void initViews()
   {
      settingsView = (CameraSettingsView)findViewById(R.id.settings_view);
      flashSwitchView = (FlashSwitchView)findViewById(R.id.flash_switch_view);
      cameraSwitchView = (CameraSwitchView)findViewById(R.id.front_back_camera_switcher);
      recordButton = (RecordButton)findViewById(R.id.record_button);
      mediaActionSwitchView = (MediaActionSwitchView)findViewById(R.id.photo_video_camera_switcher);
      recordDurationText = (TextView)findViewById(R.id.record_duration_text);
      recordSizeText = (TextView)findViewById(R.id.record_size_mb_text);

      settingsView.setOnClickListener(onClickListener);
      flashSwitchView.setOnClickListener(onClickListener);
      cameraSwitchView.setOnClickListener(onClickListener);
      recordButton.setOnClickListener(onClickListener);
      mediaActionSwitchView.setOnClickListener(onClickListener);
   }

   private void initCamera()
   {
      // Captures are written under the public DCIM directory; the date-based name is added per
      // capture.
      savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
      Intent intent = getIntent();
      // A config from the caller takes priority; without one, a default built from app settings is
      // used.
      if (intent.hasExtra(INTENT_CONFIG))
      {
         config = (CameraUtil.CameraConfig)intent.getSerializableExtra(INTENT_CONFIG);
      }
      config = config != null ? config : new CameraUtil.CameraConfig(this);
      // After recreation the fragment manager may already hold the fragment, so a new one is
      // created only when none is found.
      CameraFragment cameraFragment = (CameraFragment)getFragmentManager().findFragmentById(R.id.content);
      if (cameraFragment == null)
      {
         cameraFragment = CameraFragment.newInstance(config.getConf());
         // commitAllowingStateLoss lets the commit go through even after the state has been saved,
         // in which case the transaction may be lost.
         getFragmentManager().beginTransaction().replace(R.id.content, cameraFragment, FRAGMENT_TAG).commitAllowingStateLoss();
      }
      // Listeners are attached on every onCreate, because a recreated activity has new adapter
      // instances that the existing fragment would otherwise not know about.
      if (cameraFragment != null)
      {
         cameraFragment.setResultListener(resultListener);
         cameraFragment.setStateListener(stateAdapter);
         cameraFragment.setControlsListener(controlsAdapter);
         cameraFragment.setTextListener(videoRecordTextAdapter);
      }
      // The starting mode comes from the config, and the switch icon shows the mode it would
      // change to.
      if (config.isPhotoMode())
      {
         isPhotoMode = true;
         mediaActionSwitchView.displayActionWillSwitchVideo();
      }
      else
      {
         isPhotoMode = false;
         mediaActionSwitchView.displayActionWillSwitchPhoto();
      }
   }

   @Override
   protected void onSaveInstanceState(Bundle outState)
   {
      super.onSaveInstanceState(outState);

      // The config is saved along with the flags, so that a restore can replace the config that
      // onCreate rebuilt from the intent.
      outState.putSerializable(INTENT_CONFIG, config);
      outState.putBoolean(BUNDLE_IS_PHOTO_MODE, isPhotoMode);
      outState.putBoolean(BUNDLE_WAIT_RESULT, waitResult);
      outState.putBoolean(BUNDLE_PREVIEW_PHOTO, previewPhoto);
   }

   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState)
   {
      super.onRestoreInstanceState(savedInstanceState);

      // This runs after onCreate; a null entry keeps the config that initCamera already set.
      Serializable serializable = savedInstanceState.getSerializable(INTENT_CONFIG);
      if (serializable != null)
      {
         config = (CameraUtil.CameraConfig)serializable;
      }
      isPhotoMode = savedInstanceState.getBoolean(BUNDLE_IS_PHOTO_MODE);
      waitResult = savedInstanceState.getBoolean(BUNDLE_WAIT_RESULT);
      previewPhoto = savedInstanceState.getBoolean(BUNDLE_PREVIEW_PHOTO);
      // The switch icon is synced again with the restored mode, since initCamera drew it from
      // config before this ran.
      if (isPhotoMode)
      {
         mediaActionSwitchView.displayActionWillSwitchVideo();
      }
      else
      {
         mediaActionSwitchView.displayActionWillSwitchPhoto();
      }
   }

   private void onFlashSwitchClicked()
   {
      CameraFragmentApi cameraFragment = getCameraFragment();
      if (cameraFragment != null)
      {
         cameraFragment.toggleFlashMode();
      }
   }

   private void onSwitchCameraClicked()
   {
      CameraFragmentApi cameraFragment = getCameraFragment();
      if (cameraFragment != null)
      {
         cameraFragment.switchCameraTypeFrontBack();
      }
   }

   private void onRecordButtonClicked()
   {
      CameraFragmentApi cameraFragment = getCameraFragment();
      if (cameraFragment != null)
      {
         // Set before the capture starts, so a countdown reaching "00:00" can stop the video
         // through a programmatic click.
         waitResult = true;
         // One call either takes a photo or starts or stops video, depending on the fragment's
         // current mode; the file name is a fresh timestamp.
         cameraFragment.takePhotoOrCaptureVideo(resultAdapter, savePath, getNewFileName());
      }
   }

   private void onSettingsClicked()
   {
      CameraFragmentApi cameraFragment = getCameraFragment();
      if (cameraFragment != null)
      {
         cameraFragment.openSettingDialog();
      }
   }

   private void onMediaActionSwitchClicked()
   {
      CameraFragmentApi cameraFragment = getCameraFragment();
      if (cameraFragment != null)
      {
         // The fragment switches first, then the local flag flips, and the quality is chosen from
         // the new flag; for example, photo mode flips to false, so videoQuality is applied.
         cameraFragment.switchActionPhotoVideo();
         isPhotoMode = !isPhotoMode;
         cameraFragment.switchQuality(isPhotoMode ? config.photoQuality : config.videoQuality);
      }
   }

   private void startPreview(boolean isPhoto, String filePath)
   {
      // Stored for onActivityResult, because the preview's result carries only the file path.
      previewPhoto = isPhoto;
      Intent intent = isPhoto ? PreviewActivity.newIntentPhoto(this, filePath) : PreviewActivity.newIntentVideo(this, filePath);
      putPreviewButtonTextCodes(intent);
      // The request code is what onActivityResult checks to recognize the preview's reply.
      startActivityForResult(intent, RequestCodeStore.CAMERA_PREVIEW_CODE);
   }

   /**
    * Passes localized send, cancel and retake labels to the preview activity through the intent.
    */
   private void putPreviewButtonTextCodes(Intent intent)
   {
      PreviewActivity.PreviewButtonTextCodes buttonTextCodes = new PreviewActivity.PreviewButtonTextCodes();
      buttonTextCodes.send = getString(R.string.bdd_system_common_btn_send);
      buttonTextCodes.cancel = getString(R.string.bdd_system_common_btn_cancel);
      buttonTextCodes.retake = getString(R.string.bdd_system_common_btn_retake);
      buttonTextCodes.putIntoIntent(intent);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);
      // Only preview replies with data are handled. Confirm returns RESULT_OK with the photo flag
      // and path, cancel returns RESULT_CANCELED, and any other reply leaves this activity open
      // for another capture.
      if (requestCode == RequestCodeStore.CAMERA_PREVIEW_CODE && data != null)
      {
         if (PreviewActivity.isResultConfirm(data))
         {
            String filePatch = PreviewActivity.getMediaFilePatch(data);
            setResult(Activity.RESULT_OK, new Intent()
                  .putExtra(RESULT_IS_PHOTO, previewPhoto)
                  .putExtra(RESULT_FILE_PATH, filePatch));
            finish();
         }
         else if (PreviewActivity.isResultCancel(data))
         {
            setResult(Activity.RESULT_CANCELED);
            finish();
         }
      }
   }

   private CameraFragmentApi getCameraFragment()
   {
      // Returns null when no fragment with this tag has been added yet; every click handler checks
      // for this.
      return (CameraFragmentApi)getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
   }

   private String getNewFileName()
   {
      // The name has no extension; the path and name go to takePhotoOrCaptureVideo separately.
      return dateFormat.format(System.currentTimeMillis());
   }
}
