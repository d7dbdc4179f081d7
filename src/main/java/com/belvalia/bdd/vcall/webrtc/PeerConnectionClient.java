/*
 * Wraps one WebRTC peer connection for a call. At construction it reads preferences, builds the
 * factory, opens the peer connection and adds one local stream: an audio track, plus a camera
 * video track when video calls are enabled and a camera opens. Signaling code drives SDP through
 * blocking methods: each takes workLock, starts an asynchronous WebRTC operation and waits on
 * workDone until the shared SDP observer signals, and created SDP is stored in offer or answer
 * according to isInitiator. Local SDP is rewritten so the preferred codec comes first, and remote
 * SDP can also gain start-bitrate parameters. ICE candidates and the connected and failed states
 * go out through Callback, public toggles switch camera, microphone and remote video, and stop()
 * disposes everything.
 */
package com.belvalia.bdd.vcall.webrtc;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.belvalia.bdd.vcall.R;
import com.belvalia.bdd.vcall.service.NetworkQualityManager;
import com.belvalia.bdd.vcall.service.XMPPService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioRecord;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * An instance serves one negotiation: the offer and the answer are cached after they are first
 * created, and the peer connection is built only in the constructor, so it is not recreated after
 * stop().
 */
public class PeerConnectionClient {
  private static final Logger logger = LoggerFactory.getLogger(PeerConnectionClient.class);
  
  /**
   * findVideoSender compares RtpSender track kinds against this value to pick out the video
   * sender.
   */
  public static final String VIDEO_TRACK_TYPE = "video";
  
  /**
   * Fixed IDs for the local video and audio tracks, both added to the single local stream named
   * ARDAMS in createPeerConnection.
   */
  private static final String VIDEO_TRACK_ID = "ARDAMSv0";
  private static final String AUDIO_TRACK_ID = "ARDAMSa0";
  private static final String VIDEO_CODEC_VP8 = "VP8";
  private static final String VIDEO_CODEC_VP9 = "VP9";
  private static final String VIDEO_CODEC_H264 = "H264";
  private static final String AUDIO_CODEC_OPUS = "opus";
  private static final String AUDIO_CODEC_ISAC = "ISAC";
  /**
   * SDP fmtp parameter names written by setStartBitrate. The video one takes kbps as given, while
   * the audio one is given bits per second, so 32 kbps is written as 32000.
   */
  private static final String VIDEO_CODEC_PARAM_START_BITRATE = "x-google-start-bitrate";
  private static final String AUDIO_CODEC_PARAM_BITRATE = "maxaveragebitrate";
  /**
   * Passed as field trials at factory initialization only when FlexFEC is enabled in preferences;
   * otherwise an empty field-trial string is passed.
   */
  private static final String VIDEO_FLEXFEC_FIELDTRIAL = "WebRTC-FlexFEC-03/Enabled/";
  /**
   * Frame rate used when videoFps is still zero in createMediaConstraintsInternal.
   */
  private static final int VIDEO_FPS = 30;
  /**
   * When audio processing is turned off, the first four keys are added as mandatory audio
   * constraints with "false". The level-control key is added with "true" when level control is
   * enabled.
   */
  private static final String AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
  private static final String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
  private static final String AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter";
  private static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
  private static final String AUDIO_LEVEL_CONTROL_CONSTRAINT = "levelControl";
  /**
   * Optional peer-connection constraint. It is set to "false" only in loopback mode, and loopback
   * is initialised false and never assigned elsewhere here.
   */
  private static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";
  /**
   * Capture size applied when the resolution preference did not yield two numbers.
   */
  private static final int HD_VIDEO_WIDTH = 1280;
  private static final int HD_VIDEO_HEIGHT = 720;
 
  /**
   * Non-fair lock held across each blocking SDP call. workDone is its condition: the public method
   * awaits it and the SDP observer callbacks signal it.
   */
  private final ReentrantLock workLock = new ReentrantLock(false);
  private final Condition workDone = workLock.newCondition();
  
  private final Context ctx;
  private SurfaceViewRenderer localRenderer;
  private SurfaceViewRenderer remoteRenderer;
  private final Callback callback;
  
  /**
   * One EGL context shared by the video encoder and decoder factories, the capture
   * SurfaceTextureHelper and both renderers; it is released once in stop().
   */
  private final EglBase rootEglBase;
  
  private PeerConnectionFactory factory;
  private PeerConnection peerConnection;
  private CameraVideoCapturer videoCapturer;
  
  private VideoSource videoSource;
  private SurfaceTextureHelper surfaceTextureHelper;
  
  private VideoTrack remoteVideoTrack;
  private VideoTrack localVideoTrack;
  
  /**
   * Assigned only in findVideoSender, to the last sender whose track kind is video.
   */
  private RtpSender localVideoSender;
  
  private AudioSource audioSource;
  
  private AudioTrack localAudioTrack;
  
  private SessionDescription offer, answer;//each is created only once
  
  /**
   * Chosen in createPeerConnectionFactory from the videoCodec preference. It stays VP8 unless
   * video calls are enabled and VP9 or H264 is configured.
   */
  private String preferredVideoCodec = VIDEO_CODEC_VP8;
  /**
   * Recomputed in createPeerConnectionFactory and true only when the audio codec preference equals
   * ISAC; generated local SDP then lists ISAC first.
   */
  private boolean preferIsac = true;
  private boolean videoCallEnabled;
  /**
   * The user's video switch. It starts from the constructor argument and is flipped by the enable
   * and disable video methods. It gates camera start and sets the enabled state of the remote
   * video track.
   */
  private boolean enableVideoFeature;
  private boolean useCamera2;
  private boolean videoFlexfecEnabled;
  private boolean captureToTexture;
  private boolean aecDump;
  private boolean useOpenSLES;
  private boolean disableBuiltInAEC;
  private boolean disableBuiltInAGC;
  private boolean disableBuiltInNS;
  private boolean tracing;
  /**
   * Start bitrates in kbps. Zero means the remote SDP gets no bitrate parameter.
   */
  private int audioStartBitrate;
  private int videoStartBitrate;
  private boolean noAudioProcessing;
  private boolean enableLevelControl;
  private boolean loopback = false;
  private boolean captureQualitySlider;
  
  /**
   * Size and rate passed to startCapture. They are zero until createMediaConstraintsInternal fills
   * in 1280x720 and 30 fps where nothing was set; videoFps is not read from preferences here, so
   * it becomes 30.
   */
  private int videoWidth;
  private int videoHeight;
  private int videoFps;
  
  private String videoCodec;
  private String audioCodec;
  
  /**
   * Rebuilt by createMediaConstraintsInternal. mediaConstraints is passed both when the peer
   * connection is created and to createOffer and createAnswer; audioConstraints goes to the audio
   * source.
   */
  private MediaConstraints pcConstraints;
  private MediaConstraints mediaConstraints;
  private MediaConstraints audioConstraints;
  /**
   * Open descriptor of the AEC dump file while aecDump is on. The factory writes to its fd until
   * stopAecDump in stop().
   */
  private ParcelFileDescriptor aecDumpFileDescriptor;
  
  private int cameraFps;
  
  /**
   * Decides whether onCreateSuccess stores into offer or answer, and which log branch onSetSuccess
   * takes. Only createOffer sets it true, so a client that never offers stays the answerer.
   */
  private boolean isInitiator;
  private boolean remoteVideoTrackSet = false;//set once the remote track got its sink in onAddStream
  
  private XMPPService xmppService;
  
  /**
   * Created in the constructor after the peer connection. It is started on ICE CONNECTED, then
   * stopped, released and nulled on ICE CLOSED.
   */
  private NetworkQualityManager networkQualityManager;
  
  /**
   * One observer shared by every SDP operation. Each callback ends by signalling workDone, so the
   * thread blocked in the matching public method resumes.
   */
  private SdpObserver sdpSettingObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            logger.debug("local SDP created");
            // The description is rewritten before it is cached. For example, if the m=audio line
            // lists 111 103 and ISAC has rtpmap 103, the cached SDP lists 103 111. Nothing here
            // applies it: the caller must pass it to setLocalSdp.
            String sdpDescription = sdp.description;
            if (preferIsac) {
                sdpDescription = preferCodec(sdpDescription, AUDIO_CODEC_ISAC, true);
            }
            if (videoCallEnabled) {
                sdpDescription = preferCodec(sdpDescription, preferredVideoCodec, false);
            }
             
            if (isInitiator) {
                offer = new SessionDescription(sdp.type, sdpDescription);
            } else {
                answer = new SessionDescription(sdp.type, sdpDescription);
            }
           // Wakes the caller of createOffer or createAnswer. The field is written before the
           // signal, so the woken caller reads the new value.
           signalWorkDone();
        }
        
        @Override
        public void onSetSuccess() {
            // After stop() the peer connection is null. The waiting caller is still woken.
            if(peerConnection == null) {
                signalWorkDone();
                return;
            }
            // Only the log line differs between branches, and both signal. The checks assume the
            // offerer sets local before remote and the answerer sets remote before local.
            if (isInitiator) {
              // For offerer only
              if (peerConnection.getRemoteDescription() == null) {
                  logger.debug("Local SDP set successfully");
              } else {
                  logger.debug("Remote SDP set successfully");
              }
              signalWorkDone();
            } else {
              // For answerer only
              if (peerConnection.getLocalDescription() != null) {
                  logger.debug("Local SDP set successfully");
              } else {
                  logger.debug("Remote SDP set successfully");
              }
              signalWorkDone();
            }
        }
        
        @Override
        public void onCreateFailure(String error) {
            // reportError only logs. The offer, answer or description stays null, so the waiting
            // public method throws IllegalStateException once it wakes.
            reportError(error);
            signalWorkDone();
        }
        
        @Override
        public void onSetFailure(String error) {
            reportError(error);
            signalWorkDone();
        }
    };

  private PeerConnection.Observer pcConnListener = new PeerConnection.Observer() {

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            logger.debug("onSignalingChange: " + newState);
        }
        
        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            logger.debug("onIceConnectionChange: " + newState);
            if(newState == PeerConnection.IceConnectionState.FAILED) {
                if(callback != null) callback.onIceConnectionStateFailed();
            } else if(newState == PeerConnection.IceConnectionState.CONNECTED) {
                // Skipped once stop() has nulled the peer connection.
                if(peerConnection != null) {
                    networkQualityManager.start();
                }
                
                if(callback != null) callback.onIceConnectionStateConnected();
            } else if(newState == PeerConnection.IceConnectionState.CLOSED) {
                if(networkQualityManager != null) {
                    networkQualityManager.stop();
                    networkQualityManager.release();
                    networkQualityManager = null;
                }
            }
        }
        
        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            logger.debug("onIceConnectionReceivingChange: " + receiving);
        }
        
        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            logger.debug("onIceGatheringChange: " + newState);
        }
        
        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            logger.debug("onIceCandidate: " + candidate);
            // Each gathered local candidate is handed to the callback for signalling. With
            // continual gathering, candidates can keep arriving after the connection is up.
            callback.onIceCandidate(candidate);
        }
        
        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            for(IceCandidate can : candidates) {
                logger.debug("onIceCandidatesRemoved: " + can);
            }
            // The removed candidates are passed through unchanged, so the callback can withdraw
            // them from the peer.
            callback.onIceCandidatesRemoved(candidates);
        }
        
        @Override
        public void onAddStream(MediaStream stream) {
            logger.debug("onAddStream: " + "\n" + getMediaStreamInfo(stream) );
            // Ignored after stop(). Streams with at most one audio and one video track are
            // accepted, and their single video track is kept. If a remote renderer is already set,
            // the track is enabled to match enableVideoFeature and attached; otherwise setRenderer
            // attaches it later.
            if(peerConnection == null) return;
            if (stream.audioTracks.size() <= 1 && stream.videoTracks.size() <= 1) {
                if(stream.videoTracks.size() == 1) {
                    remoteVideoTrack = stream.videoTracks.get(0);
                    if(remoteRenderer != null) {
                        remoteVideoTrackSet = true;
                        remoteVideoTrack.setEnabled(enableVideoFeature);
                        remoteVideoTrack.addSink(remoteRenderer);
                    }
                }
            } else {
                // Streams with more tracks are only logged and are not attached.
                reportError("Weird-looking stream: " + stream);
            }
        }
        
        @Override
        public void onRemoveStream(MediaStream stream) {
            logger.debug("onRemoveStream: " + "\n" + getMediaStreamInfo(stream));
        }
        
        // Builds a debug text listing each audio and video track's enabled flag, state and kind;
        // it is used only for logging.
        private String getMediaStreamInfo(MediaStream stream) {
            StringBuilder sb = new StringBuilder();
            sb.append("audioTracks:[");
            for(AudioTrack track : stream.audioTracks) {
                sb.append("{");
                sb.append("enabled=").append(track.enabled());
                sb.append(",");
                sb.append("state=").append(track.state());
                sb.append(",");
                sb.append("kind=").append(track.kind());
                sb.append("}, ");
            }
            sb.append("], ");
            sb.append("\n").append("videoTracks:[");
            for(VideoTrack track : stream.videoTracks) {
                sb.append("{");
                sb.append("enabled=").append(track.enabled());
                sb.append(",");
                sb.append("state=").append(track.state());
                sb.append(",");
                sb.append("kind=").append(track.kind());
                sb.append("}, ");
            }
            sb.append("]");
            
            return sb.toString();
        }
        
        @Override
        public void onDataChannel(DataChannel dc) {
            logger.debug( "onDataChannel: " + dc);
        }
        
        @Override
        public void onRenegotiationNeeded() {
            logger.debug("onRenegotiationNeeded");
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
            StringBuilder sb = new StringBuilder();
            sb.append("onAddTrack: mediaStreams:[");
            for(MediaStream stream : mediaStreams) {
                sb.append("{");
                sb.append(getMediaStreamInfo(stream));
                sb.append("}, ");
            }
            sb.append("]");
            logger.debug(sb.toString());
        }
    };
    
  /**
   * Order matters. The ICE server must be in iceServers before createPeerConnection builds its
   * RTCConfiguration, preferences must be read before the factory is configured, and the quality
   * manager needs the created peer connection. With a null server the connection is built with no
   * ICE servers.
   */
  public PeerConnectionClient(Context ctx, Callback callback, PeerConnection.IceServer server, boolean enableVideo, XMPPService xmppService) throws IllegalStateException {
      if(server != null) {
          iceServers.add(server);
      } else {
          logger.error("no available ICE server");
      }
      this.enableVideoFeature = enableVideo;
      this.xmppService = xmppService;
      
      this.ctx = ctx;
      this.callback = callback;
      // Created before the factory because its context feeds the codec factories and the capture
      // helper.
      rootEglBase = EglBase.create();
      
      readConfiguration();
      createPeerConnectionFactory();
      createPeerConnection();
      
      networkQualityManager = new NetworkQualityManager(ctx, peerConnection);
  }
  
  /**
   * Loads each preference through PeerConnectionSettingUtil, with the resource default string as
   * fallback. Boolean defaults go through Boolean.valueOf, so any default text other than "true"
   * (in any case) reads as false.
   */
  private void readConfiguration() {
      PeerConnectionSettingUtil settings = new PeerConnectionSettingUtil();
      videoCallEnabled = settings.getBoolean(getString(R.string.pref_videocall_key),
              Boolean.valueOf(getString(R.string.pref_videocall_default)));
      // Camera2 is always off, so createPeerConnection takes the Camera1 path.
      useCamera2 = false;
      videoFlexfecEnabled = settings.getBoolean(getString(R.string.pref_flexfec_key),
              Boolean.valueOf(getString(R.string.pref_flexfec_default)));
      
      videoCodec = settings.getString(getString(R.string.pref_videocodec_key),
              getString(R.string.pref_videocodec_default));
      
      audioCodec = settings.getString(getString(R.string.pref_audiocodec_key),
              getString(R.string.pref_audiocodec_default));
      
      hwCodec = settings.getBoolean(getString(R.string.pref_hwcodec_key),
              Boolean.valueOf(getString(R.string.pref_hwcodec_default)));
      
      captureToTexture = settings.getBoolean(getString(R.string.pref_capturetotexture_key),
              Boolean.valueOf(getString(R.string.pref_capturetotexture_default)));
      
      noAudioProcessing = settings.getBoolean(getString(R.string.pref_noaudioprocessing_key),
              Boolean.valueOf(getString(R.string.pref_noaudioprocessing_default)));
      aecDump = settings.getBoolean(getString(R.string.pref_aecdump_key),
              Boolean.valueOf(getString(R.string.pref_aecdump_default)));
      
      useOpenSLES = settings.getBoolean(getString(R.string.pref_opensles_key),
              Boolean.valueOf(getString(R.string.pref_opensles_default)));
      
      disableBuiltInAEC = settings.getBoolean(getString(R.string.pref_disable_built_in_aec_key),
              Boolean.valueOf(getString(R.string.pref_disable_built_in_aec_default)));
      
      disableBuiltInAGC = settings.getBoolean(getString(R.string.pref_disable_built_in_agc_key),
              Boolean.valueOf(getString(R.string.pref_disable_built_in_agc_default)));
      
      disableBuiltInNS = settings.getBoolean(getString(R.string.pref_disable_built_in_ns_key),
              Boolean.valueOf(getString(R.string.pref_disable_built_in_ns_default)));
      
      enableLevelControl = settings.getBoolean(getString(R.string.pref_enable_level_control_key),
              Boolean.valueOf(getString(R.string.pref_enable_level_control_default)));
      
      //resolution
      videoWidth = 0;
      videoHeight = 0;
      String resolution = settings.getString(getString(R.string.pref_resolution_key),
              getString(R.string.pref_resolution_default));
      // Splits on runs of spaces and x's, so "1280 x 720" gives {1280, 720}. A value that does not
      // split into exactly two parts leaves 0x0, later replaced by 1280x720. Two parts that are
      // not numbers throw from the constructor.
      String[] dimensions = resolution.split("[ x]+");
      if(dimensions.length == 2) {
          try {
              videoWidth = Integer.parseInt(dimensions[0]);
              videoHeight = Integer.parseInt(dimensions[1]);
          } catch(NumberFormatException e) {
              throw new RuntimeException("Wrong video resolution setting: " + resolution, e);
          }
      }
      
      //fps
      cameraFps = 0;
      String fps = settings.getString(getString(R.string.pref_fps_key), getString(R.string.pref_fps_default));
      // Same split: "30 fps" gives {30, fps}, so cameraFps becomes 30. Other shapes leave it 0.
      String[] fpsValues = fps.split("[ x]+");
      if(fpsValues.length == 2) {
          try {
              cameraFps = Integer.parseInt(fpsValues[0]);
          } catch(NumberFormatException e) {
              throw new RuntimeException("Wrong camera fps setting: " + fps, e);
          }
      }
      
      captureQualitySlider = settings.getBoolean(getString(R.string.pref_capturequalityslider_key),
              Boolean.valueOf(getString(R.string.pref_capturequalityslider_default)));
      
      //video bitrate.
      videoStartBitrate = 0;
      // The value is read only when the bitrate type preference differs from its default. For
      // example, a non-default type with value "1700" gives videoStartBitrate 1700. A non-numeric
      // value throws NumberFormatException out of the constructor.
      String videoBitrateType = getString(R.string.pref_maxvideobitrate_default);
      if(!settings.getString(getString(R.string.pref_maxvideobitrate_key), videoBitrateType).equals(videoBitrateType)) {
          String videoBitrateString = settings.getString(getString(R.string.pref_maxvideobitratevalue_key),
                  getString(R.string.pref_maxvideobitratevalue_default));
          videoStartBitrate = Integer.parseInt(videoBitrateString);
      }
      
      //audio bitrate
      audioStartBitrate = 0;
      String audioBitrateType = getString(R.string.pref_startaudiobitrate_default);
      // Same scheme as video: the value string is parsed only for a non-default type, and a
      // non-numeric value throws.
      if (!settings.getString(getString(R.string.pref_startaudiobitrate_key), audioBitrateType).equals(audioBitrateType)) {
          String audioBitrateValue = settings.getString(getString(R.string.pref_startaudiobitratevalue_key),
                  getString(R.string.pref_startaudiobitratevalue_default));
          audioStartBitrate = Integer.parseInt(audioBitrateValue);
      }

      tracing = settings.getBoolean(getString(R.string.pref_tracing_key),
              Boolean.valueOf(getString(R.string.pref_tracing_default)));
  }
  
  /**
   * Resolves a string resource through the context passed to the constructor.
   */
  private String getString(int resId) {
      return ctx.getString(resId);
  }
  
  private File getCacheDir() {
      // getExternalCacheDir returns null when shared storage is unavailable, so the app's internal
      // cache is used instead.
      File cache = ctx.getExternalCacheDir();
      if(cache == null) {
          cache = ctx.getCacheDir();
      }
      
      return cache;
  }
  
  private boolean hwCodec;
  /**
   * Sets process-wide WebRTC state before building the factory. Field trials and the internal
   * tracer go into initialize(). The OpenSL ES and audio-effect switches are static voice-engine
   * settings, so they apply to the whole process, not only this instance. initialize runs before
   * the factory builder.
   */
  private void createPeerConnectionFactory() {
      PeerConnectionFactory.InitializationOptions.Builder builder =
              PeerConnectionFactory.InitializationOptions.builder(ctx);
      builder.setEnableInternalTracer(true);
      if (videoFlexfecEnabled) {
          builder.setFieldTrials(VIDEO_FLEXFEC_FIELDTRIAL);
          logger.debug("Enable FlexFEC field trial.");
      } else {
          builder.setFieldTrials("");
      }
      
      preferredVideoCodec = VIDEO_CODEC_VP8;
      if(videoCallEnabled && videoCodec != null) {
          if(videoCodec.equals(VIDEO_CODEC_VP9)) {
              preferredVideoCodec = VIDEO_CODEC_VP9;
          } else if(videoCodec.equals(VIDEO_CODEC_H264)) {
              preferredVideoCodec = VIDEO_CODEC_H264;
          }
      }
      logger.debug("Preferred video codec: " + preferredVideoCodec);

      preferIsac = audioCodec != null && audioCodec.equals(AUDIO_CODEC_ISAC);
      
      if (!useOpenSLES) {
          logger.debug("Disable OpenSL ES audio even if device supports it");
          // Blacklisting makes the voice engine avoid OpenSL ES on this device.
          WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
      } else {
          logger.debug("Allow OpenSL ES audio if device supports it");
          WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
      }
      
      if (disableBuiltInAEC) {
          logger.debug("Disable built-in AEC even if device supports it");
          // Passing true selects WebRTC's own echo canceller instead of the platform's built-in
          // one. AGC and NS below follow the same pattern.
          WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
      } else {
          logger.debug("Enable built-in AEC if device supports it");
          WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(false);
      }

      if (disableBuiltInAGC) {
          logger.debug("Disable built-in AGC even if device supports it");
          WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
      } else {
          logger.debug("Enable built-in AGC if device supports it");
          WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(false);
      }

      if (disableBuiltInNS) {
          logger.debug("Disable built-in NS even if device supports it");
          WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
      } else {
          logger.debug("Enable built-in NS if device supports it");
          WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(false);
      }
      
      PeerConnectionFactory.initialize(builder.createInitializationOptions());
      if(tracing) {
          // The trace goes to webrtc-trace.txt in the directory getCacheDir picks.
          PeerConnectionFactory.startInternalTracingCapture(getCacheDir().getAbsolutePath() + File.separator + "webrtc-trace.txt");
      }
      
      // Both codec factories use the shared root EGL context. The encoder factory is created with
      // both of its boolean options on.
      factory = PeerConnectionFactory.builder().setVideoDecoderFactory(new DefaultVideoDecoderFactory(rootEglBase.getEglBaseContext()))
    .setVideoEncoderFactory(new DefaultVideoEncoderFactory(rootEglBase.getEglBaseContext(), true, true)).createPeerConnectionFactory();
      logger.debug("Peer connection factory created.");
      
      // Microphone init, start and runtime errors from the voice engine all reach the callback as
      // onAccessMicrophoneFailed. The handler is static and is cleared again in stop().
      WebRtcAudioRecord.setErrorCallback(new WebRtcAudioRecord.WebRtcAudioRecordErrorCallback() {
          @Override
          public void onWebRtcAudioRecordInitError(String errorMessage) {
              logger.error("onWebRtcAudioRecordInitError(): " + errorMessage);
              callback.onAccessMicrophoneFailed(errorMessage);
          }

          @Override
          public void onWebRtcAudioRecordStartError(WebRtcAudioRecord.AudioRecordStartErrorCode errorCode, String errorMessage) {
              logger.error("onWebRtcAudioRecordInitError(), code: " + errorCode.name() + ", message: " + errorMessage);
              callback.onAccessMicrophoneFailed(errorMessage);
          }

          @Override
          public void onWebRtcAudioRecordError(String errorMessage) {
              logger.error("onWebRtcAudioRecordError(): " + errorMessage);
              callback.onAccessMicrophoneFailed(errorMessage);
          }
      });
  }
  
  private MediaStream mediaStream;
  /**
   * Constraints are built first because they also fix the default capture size. The connection is
   * then created, and one local stream is filled and added to it. Throws IllegalStateException if
   * the factory returns no peer connection.
   */
  private void createPeerConnection() throws IllegalStateException {
      logger.debug("Create peer connection.");
     
      createMediaConstraintsInternal();
      PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
      // TCP candidates are off, all media share one transport (max-bundle) with RTCP multiplexed
      // on it, gathering continues after completion, and the DTLS certificate uses ECDSA.
      rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
      rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
      rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
      rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
      rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
     
      peerConnection = factory.createPeerConnection(rtcConfig, mediaConstraints, pcConnListener);
      checkPeerConnectionExist();
      
      mediaStream = factory.createLocalMediaStream("ARDAMS");
      if(videoCallEnabled) {
          if (useCamera2) {
              if (!captureToTexture) {
                  reportError("can not use camera2 without captureToTexture");
                  return;
              }
              
              logger.debug("Creating capturer using camera2 API.");
              createCapturer(new Camera2Enumerator(ctx));
          } else {
              logger.debug("Creating capturer using camera1 API.");
              createCapturer(new Camera1Enumerator(captureToTexture));
          }
          
          // Falls back to Camera1 when the first enumerator produced no capturer.
          if (videoCapturer == null) {
              logger.debug("Creating capturer using camera1 API.");
              createCapturer(new Camera1Enumerator(captureToTexture));
          }
    
          // Without a camera only the audio track is added to the local stream.
          if(videoCapturer == null) {
              reportError("Failed to open camera");
          } else {
          
          VideoTrack videoTrack = createVideoTrack(videoCapturer);
          // Without camera permission the capture is stopped and the track disabled at once. The
          // track is still added, so enableCameraCapture can switch it on later.
          if(!xmppService.hasAccessCameraPermission()) {
              disableCameraCapture();
          }
          mediaStream.addTrack(videoTrack);
          }
      }
      
      AudioTrack audioTrack = createAudioTrack();
      // The audio track is created enabled and is disabled here if record permission is missing.
      // enableAudioCapture checks permission again before enabling it.
      if(!xmppService.hasAudioRecordPermission()) {
          disableAudioCapture();
      }
      mediaStream.addTrack(audioTrack);
      
      checkPeerConnectionExist();
      // The whole local stream is attached in one call; remote media is handled in onAddStream.
      peerConnection.addStream(mediaStream);
      if(aecDump) {
          try {
              // The dump goes to Download/audio.aecdump under the cache directory. Parent folders
              // are created first and an existing file is truncated. An open failure is only
              // logged, and setup continues without a dump.
              File aecDumpFile = new File(getCacheDir().getPath() + File.separator + "Download/audio.aecdump");
              aecDumpFile.getParentFile().mkdirs();
              aecDumpFileDescriptor = ParcelFileDescriptor.open(aecDumpFile,
                      ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE) ;
              factory.startAecDump(aecDumpFileDescriptor.getFd(), -1);
        } catch (IOException e) {
              logger.error("Can not open aecdump file", e);
        }
      }
  }
  
  /**
   * Scans every sender and keeps the last one whose track kind is "video". Senders without a track
   * are skipped, and localVideoSender is unchanged if none match. Throws IllegalStateException
   * after stop().
   */
  private void findVideoSender() throws IllegalStateException{
      checkPeerConnectionExist();
      for(RtpSender sender : peerConnection.getSenders()) {
          if(sender.track() != null && sender.track().kind().equals(PeerConnectionClient.VIDEO_TRACK_TYPE)) {
              logger.debug("Found video sender.");
              localVideoSender = sender;
          }
      }
  }
  
  /**
   * Tries front-facing cameras first, then the rest, and keeps the first capturer the enumerator
   * creates; no camera events handler is passed. If every attempt returns null, videoCapturer ends
   * up null; with no device names at all it is left as it was.
   */
  private void createCapturer(CameraEnumerator enumerator) {
      final String[] deviceNames = enumerator.getDeviceNames();
      
      // First, try to find front facing camera
      logger.debug("Looking for front facing cameras.");
      for (String deviceName : deviceNames) {
          if (enumerator.isFrontFacing(deviceName)) {
              logger.debug("Creating front facing camera capturer.");
              videoCapturer = enumerator.createCapturer(deviceName, null);
              if (videoCapturer != null) {
                  return;
              }
          }
      }
      
      // Front facing camera not found, try something else
      logger.debug("Looking for other cameras.");
      for (String deviceName : deviceNames) {
          if (!enumerator.isFrontFacing(deviceName)) {
              logger.debug("Creating other camera capturer.");
              videoCapturer = enumerator.createCapturer(deviceName, null);
              if (videoCapturer != null) {
                  return;
              }
          }
      }
  }
  
  /**
   * The capturer is initialised with a texture helper running on its own CaptureThread and with
   * the source's capturer observer, so the frames it produces flow into videoSource. Capture
   * itself starts only in enableCameraCapture.
   */
  private VideoTrack createVideoTrack(VideoCapturer capturer) {
      videoSource = factory.createVideoSource(capturer.isScreencast());
      surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", rootEglBase.getEglBaseContext());
      capturer.initialize(surfaceTextureHelper,
              ctx.getApplicationContext(), videoSource.getCapturerObserver());
      localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
      
      return localVideoTrack;
  }
  
  /**
   * The flag is set first because enableCameraCapture returns early while it is false.
   */
  public void enableVideoFeature() {
    enableVideoFeature = true;
    enableCameraCapture();
    enableRemoteVideoTrack();
  }
  
  public boolean isVideoFeatureEnabled() {
      return enableVideoFeature;
  }
  
  /**
   * Clears the flag, then disables the remote track before stopping the local camera.
   */
  public void disableVideoFeature() {
      enableVideoFeature = false;
      disableRemoteVideoTrack();
      disableCameraCapture();
  }
  
  public void enableRemoteVideoTrack() {
      if(remoteVideoTrack != null) {
          remoteVideoTrack.setEnabled(true);
      }
  }
  
  public void disableRemoteVideoTrack() {
      if(remoteVideoTrack != null) {
          remoteVideoTrack.setEnabled(false);
      }
  }
  
  /**
   * Flips between the two methods above based on enableVideoFeature, so the camera and the remote
   * track change together.
   */
  public void toggleVideoCapture() {
      if(enableVideoFeature) {
          disableVideoFeature();
      } else {
          enableVideoFeature();
      }
  }
  
  /**
   * Records whether the camera was last started or stopped through these methods. stop() does not
   * change it.
   */
  private boolean enableCameraCapture;
  /**
   * Each guard returns silently: no camera permission, video turned off, or no capturer or track
   * (camera failed or video calls disabled). Capture runs at videoWidth x videoHeight and
   * videoFps, by default 1280x720 at 30 fps.
   */
  public void enableCameraCapture() {
        if(!xmppService.hasAccessCameraPermission()) return;//permission is checked on every call
        if(!enableVideoFeature) return;
        if(videoCapturer == null || localVideoTrack == null) return;
        
        videoCapturer.startCapture(videoWidth, videoHeight, videoFps);
        localVideoTrack.setEnabled(true);
        enableCameraCapture = true;
  }
  
  public void disableCameraCapture() {
      // The track is disabled before the capturer stops. An interrupted stop is ignored and the
      // flag is still cleared. Neither permission nor enableVideoFeature is checked here.
      if(videoCapturer == null || localVideoTrack == null) return;
      
      localVideoTrack.setEnabled(false);
      try {
          videoCapturer.stopCapture();
      } catch (InterruptedException e) {
          //nothing to do..
      }
      enableCameraCapture = false;
  }
  
  public boolean isEnableCameraCapture() {
      return enableCameraCapture;
  }
  
  /**
   * Switches between the device's cameras. A switch error is only logged, and success needs no
   * further action.
   */
  public void switchCamera() {
      if(videoCapturer == null) return;
      videoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchError(String errorDescription) {
            logger.error(errorDescription);
        }
        
        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) {
        }
    });
  }
  
  private AudioTrack createAudioTrack() {
      // Uses audioConstraints, so it must run after createMediaConstraintsInternal.
      audioSource = factory.createAudioSource(audioConstraints);
      localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
      localAudioTrack.setEnabled(true);
      return localAudioTrack;
  }
  
  public void enableAudioCapture() {
      // Silently ignored without record permission.
      if(!xmppService.hasAudioRecordPermission()) return;
      localAudioTrack.setEnabled(true);
  }
  
  public void disableAudioCapture() {
      localAudioTrack.setEnabled(false);
  }
  
  /**
   * Reads the track's own enabled flag, so it reflects both muting for missing permission and
   * muting by the user.
   */
  public boolean isEnableAudioCapture() {
      return localAudioTrack.enabled();
  }
  
  /**
   * Errors are only logged; no callback is invoked.
   */
  private void reportError(final String message) {
      logger.error(message);
  }
 
  /**
   * Besides building the three constraint sets, this fills in capture defaults. For example, a
   * resolution that did not parse leaves 0x0, which becomes 1280x720, and videoFps 0 becomes 30.
   */
  private void createMediaConstraintsInternal() {
      pcConstraints = new MediaConstraints();
     
      if (loopback) {
          pcConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "false"));
      } else {
          pcConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "true"));
      }
      // Fall back to HD resolution and default fps when not configured.
      if (videoWidth == 0 || videoHeight == 0) {
          videoWidth = HD_VIDEO_WIDTH;
          videoHeight = HD_VIDEO_HEIGHT;
      }
      if (videoFps == 0) {
          videoFps = VIDEO_FPS;
      }
      
      // Create audio constraints.
      audioConstraints = new MediaConstraints();
      if (noAudioProcessing) {
          logger.debug("Disabling audio processing");
          audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_ECHO_CANCELLATION_CONSTRAINT, "false"));
          audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT, "false"));
          audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_HIGH_PASS_FILTER_CONSTRAINT, "false"));
          audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "false"));
      }
      if (enableLevelControl) {
          logger.debug("Enabling level control.");
          audioConstraints.mandatory.add(
                  new MediaConstraints.KeyValuePair(AUDIO_LEVEL_CONTROL_CONSTRAINT, "true"));
      }
      
      
      // Create SDP constraints.
      mediaConstraints = new MediaConstraints();
      // Offers and answers always ask to receive both audio and video, even when local video is
      // off.
      mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));  
      mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
  }
  
  
  /**
   * workLock is held across the asynchronous call, so a signalWorkDone that fires before await()
   * is reached blocks on the lock until await() releases it. Later calls return the cached offer
   * without asking WebRTC again. If creation fails, offer stays null and IllegalStateException is
   * thrown; an interrupt is logged and null is returned.
   */
  public SessionDescription createOffer() throws IllegalStateException {
       SessionDescription result = null;
      try {
          workLock.lock();
          checkPeerConnectionExist();
          if(offer == null) {
              // Set before createOffer so that onCreateSuccess stores the result in offer.
              isInitiator = true;
              peerConnection.createOffer(sdpSettingObserver, mediaConstraints);
              workDone.await();
          }
          
          result = offer;
          if(result == null) throw new IllegalStateException("fail to create offer");
      } catch(InterruptedException e) {
          logger.error("bug!! we interrupted createOffer()", e);
      } finally {
          workLock.unlock();
      }
    
      return result;
  }
  
  /**
   * Applies the given description unchanged; the caller passes the already rewritten offer or
   * answer. A repeat call while a local description exists is logged and skipped, then passes
   * because one is present. Throws IllegalStateException if none is set after the wait, for
   * example after onSetFailure.
   */
  public void setLocalSdp(SessionDescription sdp) throws IllegalStateException {
      workLock.lock();
      try {
          checkPeerConnectionExist();
          if(peerConnection.getLocalDescription() == null) {
              peerConnection.setLocalDescription(sdpSettingObserver, sdp);
              workDone.await();
          } else {
              logger.error("ignore duplicate local description");
          }
          
          if (peerConnection.getLocalDescription() == null) {
              throw new IllegalStateException("fail to set local description");
          }
      } catch(InterruptedException e) {
          logger.error("bug!! we interrupted setLocalSdp()", e);
      } finally {
          workLock.unlock();
      }
  }
  
  /**
   * Only the first remote description is applied; later calls just check that one exists. The
   * incoming SDP is rewritten first: the preferred video codec moves to the front of m=video, and
   * when start bitrates are configured, fmtp parameters are added.
   */
  public void setRemoteSdp(SessionDescription rawSdp) throws IllegalStateException {
      workLock.lock();
      try {
          checkPeerConnectionExist();
          if (peerConnection.getRemoteDescription() == null) {
              String sdp = preferCodec(rawSdp.description, preferredVideoCodec, false);
              // Set default video start bitrate for H264 or VP8/VP9 codec.
              if (videoStartBitrate > 0) {
                  // Each call returns the SDP unchanged for a codec it has no rtpmap for, so all
                  // three can be tried. For example, videoStartBitrate 1000 with VP8 at payload 96
                  // and no fmtp line inserts "a=fmtp:96 x-google-start-bitrate=1000" after its
                  // rtpmap line.
                  sdp = setStartBitrate(VIDEO_CODEC_VP8, true, sdp, videoStartBitrate);
                  sdp = setStartBitrate(VIDEO_CODEC_VP9, true, sdp, videoStartBitrate);
                  sdp = setStartBitrate(VIDEO_CODEC_H264, true, sdp, videoStartBitrate);
              }
              
              // Set default audio start bitrate for OPUS codec.
              if (audioStartBitrate > 0) {
                  // Opus gets maxaveragebitrate in bits per second, so 32 kbps becomes 32000.
                  sdp = setStartBitrate(AUDIO_CODEC_OPUS, false, sdp, audioStartBitrate);
              }
              SessionDescription sdpRemote = new SessionDescription(rawSdp.type, sdp);
              
              logger.debug("Set remote SDP.");
              peerConnection.setRemoteDescription(sdpSettingObserver, sdpRemote);
              workDone.await();
          }
          
          if (peerConnection.getRemoteDescription() == null) {
              throw new IllegalStateException("fail to set remote description");
          }
      } catch(InterruptedException e) {
          logger.error("bug!! we interrupted setRemoteSdp()", e);
      } finally {
          workLock.unlock();
      }
  }
  
  /**
   * Requires the remote offer to be set first, otherwise it throws a RuntimeException. Like the
   * offer, the answer is created once and cached; isInitiator stays false, so the observer stores
   * it in answer. If no answer is produced, IllegalStateException is thrown; an interrupt returns
   * null.
   */
  public SessionDescription createAnswer() throws IllegalStateException {
      SessionDescription result = null;
      workLock.lock();
      try {
          checkPeerConnectionExist();
          if (answer != null) {
              logger.error("answer already exists");
          } else {
              if (peerConnection.getRemoteDescription() == null) {
                  throw new RuntimeException("bug... why we create answer without remote description");
              }
              
              peerConnection.createAnswer(sdpSettingObserver, mediaConstraints);
              workDone.await();
          }
          
          result = answer;
          if(result == null) throw new IllegalStateException("fail to create answer");
      } catch(InterruptedException e) {
          logger.error("bug!! we interrupted createAnswer()", e);
          result = null;
      } finally {
          workLock.unlock();
      }
      
      return result;
  }
  
  /**
   * Null until createAnswer has succeeded.
   */
  public SessionDescription getAnswer() {
      return answer;
  }
  
  /**
   * Works line by line on CRLF-separated SDP. It takes the payload type from the first rtpmap line
   * for the codec. It then appends the bitrate to the first fmtp line for that payload whose first
   * parameter is key=number, or else inserts a new fmtp line right after the rtpmap line. Every
   * output line ends with CRLF.
   */
  private String setStartBitrate(String codec, boolean isVideoCodec, String sdp, int bitrateKbps) {
      String[] lines = sdp.split("\r\n");
      int rtpmapLineIndex = -1;
      boolean sdpFormatUpdated = false;
      String codecRtpMap = null;
      // Search for codec rtpmap in format
      // a=rtpmap:<payload type> <encoding name>/<clock rate> [/<encoding parameters>]
      String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
      Pattern codecPattern = Pattern.compile(regex);
 
      for (int i = 0; i < lines.length; i++) {
          Matcher codecMatcher = codecPattern.matcher(lines[i]);
          if (codecMatcher.matches()) {
              codecRtpMap = codecMatcher.group(1);
              rtpmapLineIndex = i;
              break;
          }
      }
      // Codec not present: the SDP is returned unchanged.
      if (codecRtpMap == null) {
          logger.warn("No rtpmap for " + codec + " codec");
          return sdp;
      }
      logger.debug("Found " + codec + " rtpmap " + codecRtpMap + " at " + lines[rtpmapLineIndex]);
      
      
      // Check if a=fmtp string already exist in remote SDP for this codec and
      // update it with new bitrate parameter.
      regex = "^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$";
      codecPattern = Pattern.compile(regex);
      for (int i = 0; i < lines.length; i++) {
          Matcher codecMatcher = codecPattern.matcher(lines[i]);
          if (codecMatcher.matches()) {
              logger.debug("Found " + codec + " " + lines[i]);
              if (isVideoCodec) {
                  lines[i] += "; " + VIDEO_CODEC_PARAM_START_BITRATE + "=" + bitrateKbps;
              } else {
                  // For example, with opus at 111 and 32 kbps, "a=fmtp:111
                  // minptime=10;useinbandfec=1" gains "; maxaveragebitrate=32000".
                  lines[i] += "; " + AUDIO_CODEC_PARAM_BITRATE + "=" + (bitrateKbps * 1000);
              }
              logger.debug("Update remote SDP line: " + lines[i]);
              sdpFormatUpdated = true;
              break;
          }
      }
 
      StringBuilder newSdpDescription = new StringBuilder();
      for (int i = 0; i < lines.length; i++) {
          newSdpDescription.append(lines[i]).append("\r\n");
          // Append new a=fmtp line if no such line exist for a codec.
          if (!sdpFormatUpdated && i == rtpmapLineIndex) {
              String bitrateSet;
              if (isVideoCodec) {
                  bitrateSet =
                          "a=fmtp:" + codecRtpMap + " " + VIDEO_CODEC_PARAM_START_BITRATE + "=" + bitrateKbps;
              } else {
                  bitrateSet = "a=fmtp:" + codecRtpMap + " " + AUDIO_CODEC_PARAM_BITRATE + "="
                          + (bitrateKbps * 1000);
              }
              logger.debug("Add remote SDP line: " + bitrateSet);
              newSdpDescription.append(bitrateSet).append("\r\n");
          }
          
      }
      return newSdpDescription.toString();
  }
  
  /**
   * Moves the codec's payload type to the front of the format list of an m=audio or m=video line,
   * which marks it as preferred. The search for the first matching rtpmap line runs over the whole
   * SDP, and the scan stops once both that line and an m-line have been found.
   */
  private String preferCodec(String sdpDescription, String codec, boolean isAudio) {
      String[] lines = sdpDescription.split("\r\n");
    int mLineIndex = -1;
    String codecRtpMap = null;
    // a=rtpmap:<payload type> <encoding name>/<clock rate>
    // [/<encoding parameters>]
      String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
    Pattern codecPattern = Pattern.compile(regex);
    String mediaDescription = "m=video ";
    if (isAudio) {
      mediaDescription = "m=audio ";
    }
    for (int i = 0; (i < lines.length) && (mLineIndex == -1 || codecRtpMap == null); i++) {
        if (lines[i].startsWith(mediaDescription)) {
            mLineIndex = i;
            continue;
        }
        
        Matcher codecMatcher = codecPattern.matcher(lines[i]);
        if (codecMatcher.matches()) {
            codecRtpMap = codecMatcher.group(1);
        }
    }
    // With no m-line or no rtpmap, the original string is returned without being re-joined.
    if (mLineIndex == -1) {
        logger.warn("No " + mediaDescription + " line, so can't prefer " + codec);
        return sdpDescription;
    }
    if (codecRtpMap == null) {
        logger.warn("No rtpmap for " + codec);
        return sdpDescription;
    }
    logger.debug("Found " + codec + " rtpmap " + codecRtpMap + ", prefer at " + lines[mLineIndex]);
      
    // For example, "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" with VP9 at 98 becomes "m=video 9
    // UDP/TLS/RTP/SAVPF 98 96 97". The first three fields are copied as they are, and other
    // occurrences of the payload type are dropped.
    String[] origLineParts = lines[mLineIndex].split(" ");
    // Needs at least one format after the media, port and protocol fields.
    if (origLineParts.length > 3) {
        StringBuilder newMLine = new StringBuilder();
        int origPartIndex = 0;
        // Format is: m=<media> <port> <proto> <fmt> ...
        newMLine.append(origLineParts[origPartIndex++]).append(" ");
        newMLine.append(origLineParts[origPartIndex++]).append(" ");
        newMLine.append(origLineParts[origPartIndex++]).append(" ");
        newMLine.append(codecRtpMap);
        for (; origPartIndex < origLineParts.length; origPartIndex++) {
            if (!origLineParts[origPartIndex].equals(codecRtpMap)) {
                newMLine.append(" ").append(origLineParts[origPartIndex]);
            }
        }
        lines[mLineIndex] = newMLine.toString();
        logger.debug("Change media description: " + lines[mLineIndex]);
      } else {
          logger.error("Wrong SDP media description format: " + lines[mLineIndex]);
      }

    // Re-joined with CRLF after every line, including the last.
    StringBuilder newSdpDescription = new StringBuilder();
    for (String line : lines) {
        newSdpDescription.append(line).append("\r\n");
    }
    return newSdpDescription.toString();
  }
  
  public void init(SurfaceViewRenderer fullscreenRenderer) {
  }
  
  public void startRender() {
      
  }
  /**
   * Acts only on renderers that differ from the current ones. A new remote renderer is initialised
   * on the shared EGL context and receives the remote track, which is first detached from the
   * previous renderer. The local renderer is initialised and attached only when a local video
   * track exists.
   */
  public void setRenderer(SurfaceViewRenderer remoteRenderer, SurfaceViewRenderer localRenderer) {
    if(this.remoteRenderer != remoteRenderer) {
        if(remoteVideoTrack != null && this.remoteRenderer != null) {
            remoteVideoTrack.removeSink(this.remoteRenderer);
            remoteVideoTrackSet = false;
        }
        this.remoteRenderer = remoteRenderer;
        remoteRenderer.init(rootEglBase.getEglBaseContext(), null);
        // If onAddStream has already stored the remote track, it is attached here with its enabled
        // state matching enableVideoFeature; otherwise onAddStream attaches it when it arrives.
        if(!remoteVideoTrackSet) {
            if(remoteVideoTrack != null) {
                remoteVideoTrack.setEnabled(enableVideoFeature);
                remoteVideoTrack.addSink(remoteRenderer);
            }
        }
    }
    
    if(this.localRenderer != localRenderer) {
        this.localRenderer = localRenderer;
        if(localVideoTrack != null) {
            localRenderer.init(rootEglBase.getEglBaseContext(), null);
            localVideoTrack.addSink(localRenderer);
        }
    }
  }
  
  /**
   * Tears down in dependency order: the peer connection first, then the audio source, the capturer
   * (stopped, then disposed) and its texture helper, the video source, and the factory last;
   * tracing and the renderers follow. releaseEgl is captured before the factory is nulled, so only
   * the first call releases the EGL context. An interrupted stopCapture surfaces as a
   * RuntimeException.
   */
  public void stop() {
      boolean releaseEgl = factory != null;
      if(factory != null && aecDump) {
          factory.stopAecDump();
      }
    
      logger.debug("Closing peer connection.");
      if (peerConnection != null) {
          peerConnection.dispose();
          peerConnection = null;
      }
    
      logger.debug("Closing audio source.");
      if (audioSource != null) {
          audioSource.dispose();
          audioSource = null;
      }
      
      logger.debug("Stopping capture.");
      if (videoCapturer != null) {
          try {
              videoCapturer.stopCapture();
          } catch(InterruptedException e) {
              throw new RuntimeException(e);
          }
          videoCapturer.dispose();
          videoCapturer = null;
      }
      if (surfaceTextureHelper != null) {
          surfaceTextureHelper.dispose();
          surfaceTextureHelper = null;
      }
      
      logger.debug("Closing video source.");
      if (videoSource != null) {
          videoSource.dispose();
          videoSource = null;
      }
      
     logger.debug("Closing peer connection factory.");
      if (factory != null) {
          factory.dispose();
          factory = null;
      }
      
     logger.debug("Closing peer connection done.");
     PeerConnectionFactory.stopInternalTracingCapture();
     PeerConnectionFactory.shutdownInternalTracer();
     
     logger.debug("Releasing localRenderer");
     if(localRenderer != null) {
         localRenderer.release();
         localRenderer = null;
     }
     
     logger.debug("Releasing remoteRenderer");
     if(remoteRenderer != null) {
         remoteRenderer.release();
         remoteRenderer = null;
     }
     
     if(releaseEgl) {
         rootEglBase.release();
     }
     
     // Clears the static microphone error handler so it no longer reaches this instance's
     // callback.
     WebRtcAudioRecord.setErrorCallback(null);
  }
  
  /**
   * Ignored after stop(). Candidates are added in list order.
   */
  public void addRemoteIceCandidates(List<IceCandidate> iceCandidates) {
      if(peerConnection == null ) return;
      
      for(IceCandidate candidate : iceCandidates) {
          logger.debug("add remote candidate: "  + candidate);
          peerConnection.addIceCandidate(candidate);
      }
  }
  
  /**
   * Condition.signal requires holding the lock, so this waits until the blocked SDP method is
   * inside await() or has finished. signal wakes one waiter, which fits the single SDP call in
   * flight under workLock.
   */
  private void signalWorkDone() {
      workLock.lock();
      try {
          workDone.signal();
      } finally {
          workLock.unlock();
      }
  }
 
  /**
   * Guards every SDP method. peerConnection is null after stop(), or when the factory failed to
   * create it.
   */
  private void checkPeerConnectionExist() throws IllegalStateException{
      if(peerConnection == null) throw new IllegalStateException("Peer connection is null");
  }
  
  //callback
  public interface Callback {
      /**
       * Receives each local ICE candidate for signalling to the peer.
       */
      public void onIceCandidate(final IceCandidate candidate);
      public void onIceCandidatesRemoved(final IceCandidate[] candidates);
      public void onPeerConnectionStopped();
      public void onPeerConnectionError(String description);
      /**
       * Fired for microphone init, start and runtime errors reported by the voice engine.
       */
      public void onAccessMicrophoneFailed(String description);
      /**
       * Fired from onIceConnectionChange on CONNECTED and on FAILED.
       */
      public void onIceConnectionStateConnected();
      public void onIceConnectionStateFailed();
  }
  
  /**
   * Null after the ICE connection reaches CLOSED.
   */
  public NetworkQualityManager getNetworkQualityManager() {
      return networkQualityManager;
  }
  
  /**
   * Field initialisers run before the constructor body, so the constructor can add to this list
   * even though it is declared last. It is read once, when the RTCConfiguration is built.
   */
  private List<PeerConnection.IceServer> iceServers = new ArrayList<>();

}
