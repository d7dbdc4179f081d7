/*
 * Starts CameraActivity from a support Fragment with a serializable CameraConfig, and turns its
 * result intent into a CameraResult. CameraConfig holds quality, media action and a record limit
 * taken from app settings, and builds the library Configuration for photo or video mode. The extra
 * keys it uses are defined on CameraActivity.
 */
package com.cydador.bdd.android.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.github.florent37.camerafragment.configuration.Configuration;
import com.ralvovo.ama.data.TimeLimitType;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.io.Serializable;

public class CameraUtil
{
   public void startCamera(Fragment fragment, int requestCode, CameraUtil.CameraConfig config)
   {
      // The intent is built from the fragment's host activity, but the fragment starts it, so the
      // result comes back to that fragment.
      Intent intent = getCameraIntent(fragment.getActivity(), config);
      fragment.startActivityForResult(intent, requestCode);
   }

   private Intent getCameraIntent(Context context, CameraConfig config)
   {
      Intent intent = new Intent(context, CameraActivity.class);
      // A null config is replaced by a default built from settings, so CameraActivity always
      // receives a config extra.
      config = config == null ? new CameraConfig(context) : config;
      intent.putExtra(CameraActivity.INTENT_CONFIG, config);
      return intent;
   }

   /**
    * requestCode is not checked. The method returns null unless the result is RESULT_OK with data;
    * a missing photo flag counts as a photo.
    */
   public CameraResult handleActivityResult(int requestCode, int resultCode, Intent data)
   {
      CameraResult result = null;
      if (resultCode == Activity.RESULT_OK && data != null)
      {
         boolean isPhoto = data.getBooleanExtra(CameraActivity.RESULT_IS_PHOTO, true);
         String filePath = data.getStringExtra(CameraActivity.RESULT_FILE_PATH);
         result = new CameraResult(isPhoto, filePath);
      }
      return result;
   }

   public static class CameraConfig implements Serializable
   {
      private static final long serialVersionUID = 0;
      /**
       * Overwritten in the constructor by the video time limit from settings.
       */
      public int maxRecordTime = 30 * 1000;
      public int defaultMediaAction = 101;
      public int photoQuality = 13;
      public int videoQuality = 11;

      public CameraConfig(Context context)
      {
         super();
         SkyMobileSetting_ instance = SkyMobileSetting_.getInstance_(context);
         // The long millisecond value is narrowed to int.
         this.maxRecordTime = (int) instance.getTimeLimitMilliSecs(TimeLimitType.Video);
      }

      public Configuration getConf()
      {
         return isPhotoMode() ? getPhotoConf() : getVideoConf();
      }

      public Configuration getPhotoConf()
      {
         return _getConfBuilder().setMediaQuality(photoQuality).build();
      }

      public Configuration getVideoConf()
      {
         return _getConfBuilder().setMediaQuality(videoQuality).build();
      }

      /**
       * Shared base for both modes: camera choice and video duration from maxRecordTime, with the
       * quality added by the caller.
       */
      private Configuration.Builder _getConfBuilder()
      {
         return new Configuration.Builder()
               .setCamera(7)
               .setVideoDuration(maxRecordTime);
      }

      public boolean isPhotoMode()
      {
         // True only while defaultMediaAction keeps the value it is initialized with.
         return defaultMediaAction == 101;
      }
   }

   public static class CameraResult
   {
      public final boolean isPhoto;
      public final String filePath;

      public CameraResult(boolean isPhoto, String filePath)
      {
         this.isPhoto = isPhoto;
         this.filePath = filePath;
      }
   }
}
