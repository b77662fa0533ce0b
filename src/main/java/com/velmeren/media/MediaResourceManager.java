/*
 * Owns the local capture side of a WebRTC session. It picks a camera enumerator, opens a camera
 * capturer, and builds the camera, small-stream, screen-share and audio sources and tracks from
 * the shared PeerConnectionFactory. The constructor counts cameras and starts an orientation
 * listener. createMediaConstraints must run before the create methods, because they read
 * audioConstraints and a videoCallEnabled value it may have lowered. Camera frames pass through a
 * data sink to frameCallback and on into the small source, and audio levels and PCM data go to
 * frameCallback. Start, stop, enable and switch calls are posted to executor, while the create
 * methods and close run on the caller's thread.
 */
package com.velmeren.media;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.OrientationEventListener;

import androidx.annotation.RequiresApi;

import com.velmeren.utils.LooperExecutor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.tkwebrtc.AudioSource;
import org.tkwebrtc.AudioTrack;
import org.tkwebrtc.Camera1Enumerator;
import org.tkwebrtc.Camera2Enumerator;
import org.tkwebrtc.CameraEnumerator;
import org.tkwebrtc.CameraVideoCapturer;
import org.tkwebrtc.EglBase;
import org.tkwebrtc.MediaConstraints;
import org.tkwebrtc.PeerConnectionFactory;
import org.tkwebrtc.ScreenCapturerAndroid;
import org.tkwebrtc.SurfaceTextureHelper;
import org.tkwebrtc.VideoCapturer;
import org.tkwebrtc.VideoRenderer;
import org.tkwebrtc.VideoSource;
import org.tkwebrtc.VideoSourceEx;
import org.tkwebrtc.VideoTrack;

import thirdpatry.elvishew.xlog.XLog;

/**
 * 本地摄像头、麦克风与屏幕共享的音视频资源管理
 */
public final class MediaResourceManager {
    /**
     * Track labels passed to factory.createVideoTrack and createAudioTrack; the small-stream
     * tracks use the two ids ending in small.
     */
    public static final String TAG = "MediaResourceManager";
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String VIDEO_SMALL_TRACK_ID = "ARDAMSv0small";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";
    public static final String AUDIO_SMALL_TRACK_ID = "ARDAMSa0small";
    public static final String MAX_VIDEO_WIDTH_CONSTRAINT = "maxWidth";
    public static final int MAX_VIDEO_WIDTH = 1280;
    public static final String MIN_VIDEO_WIDTH_CONSTRAINT = "minWidth";
    public static final String MAX_VIDEO_HEIGHT_CONSTRAINT = "maxHeight";
    public static final int MAX_VIDEO_HEIGHT = 1280;
    public static final String MIN_VIDEO_HEIGHT_CONSTRAINT = "minHeight";
    public static final String MAX_VIDEO_FPS_CONSTRAINT = "maxFrameRate";
    public static final int MAX_VIDEO_FPS = 30;
    public static final String MIN_VIDEO_FPS_CONSTRAINT = "minFrameRate";
    /**
     * Constraint keys written by createMediaConstraints; the four audio ones are added only when
     * audio processing is turned off, each with the value false.
     */
    public static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";
    public static final String AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
    public static final String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
    public static final String AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter";
    public static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
    public static final int HD_VIDEO_WIDTH = 1280;
    public static final int HD_VIDEO_HEIGHT = 720;

    /**
     * Frame rate for screen capture, read both when capture starts in createCapturerScreenTrack
     * and on every orientation-driven format change.
     */
    public int screenShareFps = 20;
    // 屏幕共享采集时较短边的上限
    public final int screenHLocker = 720;

    /**
     * Output format of the small video source, applied once when createCapturerVideoTrackEx builds
     * it; setSmallVideoProfile changes the live source without updating these fields.
     */
    public int smallWidth = 320;
    public int smallHeight = 240;
    public int smallFps = 10;

    public HashMap<String, VideoSource> mtVideoSource = new HashMap<>();
    public HashMap<String, VideoCapturer> mtVideoCapturer = new HashMap<>();
    public HashMap<String, VideoTrack> mtVideoTrack = new HashMap<>();

    /**
     * Receiver of camera, frame and audio events; it may be null, and every call site here checks
     * it first.
     */
    public FrameCallback frameCallback;
    /**
     * Camera capturer opened by canOpenCamera; the error retry replaces it, and close sets it to
     * null.
     */
    public VideoCapturer videoCapturer;
    public OrientationEventListener mOrientationListener;

    public VideoSource videoSource;
    public VideoTrack localVideoTrack;
    /**
     * Fed by pushing camera frames from the main source's data sink, so it carries the same
     * picture at the small format; it exists only after createLocalSmallStream, and only if
     * videoSource existed then.
     */
    public VideoSourceEx videoSourceEx;
    public VideoTrack localVideoTrackEx;
    public VideoSource screenVideoSource;
    public VideoTrack screenVideoTrack;
    public AudioSource audioSource;
    public AudioTrack localAudioTrack;
    public AudioSource smallAudioSource;
    public AudioTrack localSmallAudioTrack;
    public MediaConstraints videoConstraints;
    public MediaConstraints audioConstraints;
    public MediaConstraints sdpMediaConstraints;
    public MediaConstraints pcConstraints;
    public String currentCameraName;
    public int currentCameraId;
    /**
     * Facing that createLocalMediaStream looks for first; switchCameraInternal flips it between
     * FRONT and BACK.
     */
    public NBMCameraPosition currentCameraPosition = NBMCameraPosition.FRONT;
    /**
     * Copied from the parameters, then forced to false by createMediaConstraints when no camera
     * was found.
     */
    public boolean videoCallEnabled;
    public int numberOfCameras = 0;
    public CameraEnumerator enumerator;
    /**
     * Pairs stopVideoSource and startVideoSource: stop acts only while this is false and start
     * only while it is true, so repeated calls of either do nothing.
     */
    public boolean videoSourceStopped;
    /**
     * Not assigned in the shown code, so it starts false; each new camera track is enabled or
     * disabled from it right after creation.
     */
    public boolean enableLocalVideo;
    public boolean enableLocalAudio;
    public boolean renderVideo;
    public TKMediaEngine.NBMPeerConnectionParameters peerConnectionParameters;

    /**
     * Serial target for queued work; the orientation listener and the camera error handler also
     * post their tasks here.
     */
    public LooperExecutor executor;
    public Context context;
    public PeerConnectionFactory factory;

    public ScreenCapturerAndroid screenCapturer;
    private SurfaceTextureHelper screenTextureHelper;
    /**
     * true selects Camera1Enumerator; only the one model checked in the constructor clears it.
     */
    public boolean mobilenameOnList =true;

    /**
     * Plain flag kept for callers through setLocalMediaIsStart and isLocalMediaStart; nothing else
     * here reads it.
     */
    public boolean isLocalMediaStarted =false;
    public int counter=0;//摄像头出错后已重试的次数

    /**
     * Only stores references and prepares camera enumeration and the orientation listener; no
     * source or track exists until the create methods run.
     */
    public MediaResourceManager(TKMediaEngine.NBMPeerConnectionParameters peerConnectionParameters, LooperExecutor executor, PeerConnectionFactory factory, final Context context, FrameCallback frameCallback) {
        this.peerConnectionParameters = peerConnectionParameters;
        this.executor = executor;
        this.factory = factory;
        this.context = context;
        renderVideo = true;
        videoCallEnabled = peerConnectionParameters.videoCallEnabled;
        enableLocalAudio = true;
        this.frameCallback = frameCallback;
        // 该型号在支持时改用Camera2
        if(android.os.Build.MODEL.equals("Lenovo TB-J606F")){
            mobilenameOnList =false;
        }
        // Even with the flag cleared, Camera2 is used only when the device reports support for it,
        // and Camera1 is the fallback.
        if (mobilenameOnList) {
            enumerator = new Camera1Enumerator(false);
        } else {
            if (Camera2Enumerator.isSupported(this.context)) {
                enumerator = new Camera2Enumerator(this.context);
            } else {
                enumerator = new Camera1Enumerator(false);
            }
        }
        // The camera count is taken once here; createMediaConstraints and both
        // createLocalMediaStream overloads rely on it, so cameras attached later are not counted.
        numberOfCameras = 0;
        if (enumerator.getDeviceNames() != null) {
            numberOfCameras = enumerator.getDeviceNames().length;
        }

        //屏幕旋转时按新的屏幕尺寸调整屏幕共享的采集格式
        mOrientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Nothing happens until a screen capture exists, so rotations before
                // createScreenStream or after close are ignored.
                if (screenCapturer != null) {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    int tsw = displayMetrics.widthPixels;
                    int tsh = displayMetrics.heightPixels;
                    // Scales so the shorter side is at most screenHLocker, keeping the aspect
                    // ratio. For a 2340x1080 landscape display tsh becomes 720 and tsw
                    // 720/1080*2340 = 1560; a portrait 1080x2340 display gives 720x1560.
                    if (tsw > tsh) {
                        if (tsh > screenHLocker) {
                            tsw = (int) ((double) screenHLocker / tsh * tsw);
                            tsh = screenHLocker;
                        }
                    } else {
                        if (tsw > screenHLocker) {
                            tsh = (int) ((double) screenHLocker / tsw * tsh);
                            tsw = screenHLocker;
                        }
                    }
                    // Final copies so the posted task can capture the computed size.
                    final int finalTsw = tsw;
                    final int finalTsh = tsh;
                    // The format change runs on executor, and screenCapturer is checked again
                    // inside because close may null it before the task runs.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (screenCapturer != null) {
                                screenCapturer.changeCaptureFormat(finalTsw, finalTsh, screenShareFps);
                            }
                        }
                    });
                }
            }
        };
        // If the device cannot report orientation the listener stays off, and screen capture keeps
        // its starting format after rotation.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    // 获取媒体流约束设置
    public void createMediaConstraints() {

        //创建PeerConnection约束参数
        pcConstraints = new MediaConstraints();

        // 启用DTLS srtp服务状态
        if (peerConnectionParameters.loopback) {
            // A loopback call turns DTLS-SRTP key agreement off on the peer connection; any other
            // call turns it on.
            pcConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "false"));

        } else {
            pcConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "true"));

        }

        // 查看Camera(s)是否可用
        if (numberOfCameras == 0) {
            // Without cameras the session falls back to audio only: both createLocalMediaStream
            // overloads skip the camera branch once videoCallEnabled is false.
            XLog.w("No camera on device. Switch to audio only call.", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            videoCallEnabled = false;

        }
        // 为媒体流创建音视频约束
        audioConstraints = new MediaConstraints();
        videoConstraints = new MediaConstraints();

        // noAudioProcessing makes the switch-off of echo cancellation, gain control, high-pass
        // filtering and noise suppression mandatory; otherwise audioConstraints stays empty.
        if (peerConnectionParameters.noAudioProcessing) {
            XLog.d("Disabling audio processing", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair(AUDIO_ECHO_CANCELLATION_CONSTRAINT, "false"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair(AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT, "false"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair(AUDIO_HIGH_PASS_FILTER_CONSTRAINT, "false"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "false"));
        }

        // The video bounds are the literal values 80 and 60, not MAX_VIDEO_WIDTH and
        // MAX_VIDEO_HEIGHT.
        videoConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair(MAX_VIDEO_WIDTH_CONSTRAINT,
                        Integer.toString(80)));
        videoConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair(MAX_VIDEO_HEIGHT_CONSTRAINT,
                        Integer.toString(60)));

        // 创建SDP选项中的媒体约束
        sdpMediaConstraints = new MediaConstraints();
        // Offers ask to receive both audio and video, and the SDP constraints request DTLS-SRTP
        // whether or not the call is loopback.
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        sdpMediaConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "true"));
    }

    /**
     * Creates a capturer for deviceName through the enumerator and stores it in videoCapturer; it
     * does not start capture, which createCapturerVideoTrack does. The events handler reports
     * loss, opening and closing to frameCallback and drives the error retry.
     */
    private void canOpenCamera(String deviceName){
        XLog.i("canOpenCamera deviceName="+deviceName, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        videoCapturer = enumerator.createCapturer(deviceName, new CameraVideoCapturer.CameraEventsHandler() {
            @Override
            public void onCameraError(String s) {
                XLog.e("onCameraError " + s, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                // Loss is reported to frameCallback on every error, including ones that will be
                // retried.
                if (frameCallback != null) {
                    frameCallback.CameraLost(s);
                }
                // 出错后最多重新打开3次
                if(counter<3){
                    // Retries are limited by counter: at 0, 1 and 2 a reopen is queued, and at 3
                    // or more errors are only reported. onCameraOpening sets counter back to 0, so
                    // the limit counts failures since a camera last began opening.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The old capturer is stopped and disposed before a new one is created
                            // for the same device; the new capturer then replaces videoCapturer.
                            if (videoCapturer != null) {
                                try {
                                    videoCapturer.stopCapture();
                                    videoCapturer.dispose();
                                    videoCapturer = null;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            canOpenCamera(deviceName);
                            // A camera that already fed a source gets a new source and track on
                            // the new capturer.
                            if (videoCapturer != null && videoSource != null && !videoSourceStopped) {
                                disposeCameraVideo();
                                createCapturerVideoTrack(videoCapturer);
                                localVideoTrack.setEnabled(enableLocalVideo);
                            }
                            // counter grows after the new capturer is created, so the next error's
                            // check already counts this attempt.
                            counter++;
                        }
                    });
                }
            }

            @Override
            public void onCameraDisconnected() {
                XLog.e("onCameraDisconnected ", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onCameraFreezed(String s) {
                XLog.e("onCameraFreezed " + s, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onCameraOpening(String s) {
                XLog.e("onCameraOpening " + s, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                if (frameCallback != null) {
                    frameCallback.onCapturerStarted();
                }
            }

            @Override
            public void onFirstFrameAvailable() {
                XLog.e("onFirstFrameAvailable ", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                // A first frame counts as recovery, so the retry budget goes back to three.
                counter = 0;
            }

            @Override
            public void onCameraClosed() {
                if (frameCallback != null) {
                    frameCallback.onCapturerStopped();
                }
            }
        });
    }

    /**
     * Builds the main camera source from capturer, sets its output format and starts capture at
     * the size and rate in peerConnectionParameters, then wraps it in a track stored in
     * localVideoTrack. A failing startCapture is only logged, so a track is still returned even if
     * no frames arrive. videoSource and localVideoTrack are overwritten with the new objects.
     */
    private VideoTrack createCapturerVideoTrack(VideoCapturer capturer) {
        videoSource = factory.createVideoSource(capturer);
        videoSource.adaptOutputFormat(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight, peerConnectionParameters.videoFps);
        XLog.i("createCapturerVideoTrack. videoWidth" + peerConnectionParameters.videoWidth +
                "videoHeight " + peerConnectionParameters.videoHeight + "videoFps" + peerConnectionParameters.videoFps, "MediaResourceManager", 0);
        try {
            capturer.startCapture(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight, peerConnectionParameters.videoFps);
        } catch (Exception e) {
            XLog.e("createCapturerVideoTrack capturer.startCapture exception,可能导致黑屏 ", "MediaResourceManager", 0);
            e.printStackTrace();
        }

        // 采集到的帧交给回调，并推送给小流的视频源
        videoSource.registerDataSink(new VideoSource.VideoDataSink() {
            @Override
            public boolean onVideoData(VideoRenderer.I420Frame frame) {
                // The sink returns whatever frameCallback returns, or false when there is no
                // callback.
                boolean result = false;
                if (frameCallback != null) {
                    result = frameCallback.onCaptureVideoFrame(frame);
                }
                if (videoSourceEx != null) {
                    // Only frames with YUV planes in memory are pushed to the small source; frames
                    // without them reach frameCallback only.
                    if (frame.yuvPlanes != null) {
                        videoSourceEx.pushFrame(frame);
                    }
                }
                // renderFrameDone releases the frame, so it must come after both consumers have
                // used it.
                VideoRenderer.renderFrameDone(frame);
                return result;
            }
        });
        // Marks capture as running so a later stopVideoSource will act.
        videoSourceStopped = false;

        VideoTrack videoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);

        // renderVideo is set true in the constructor and not changed here, so the track starts
        // enabled; callers then apply enableLocalVideo.
        videoTrack.setEnabled(renderVideo);
        localVideoTrack=videoTrack;
        return videoTrack;
    }

    private void disposeCameraVideo() {
        if (localVideoTrack != null) {
            localVideoTrack.dispose();
            localVideoTrack = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
    }

    /**
     * Creates the small video source and track at smallWidth x smallHeight and smallFps; it has no
     * capturer of its own and receives frames only through the main source's data sink.
     */
    private VideoTrack createCapturerVideoTrackEx(){
        videoSourceEx = factory.createVideoSourceEx();
        videoSourceEx.adaptOutputFormat(smallWidth, smallHeight, smallFps);
        localVideoTrackEx = factory.createVideoTrack(VIDEO_SMALL_TRACK_ID, videoSourceEx);
        localVideoTrackEx.setEnabled(true);
        return localVideoTrackEx;
    }
    /**
     * Does nothing unless video is on, a capturer exists and some camera has the requested facing.
     * The switch itself does not search for a camera with that facing; it moves to the next name
     * in the device list.
     */
    public void selectCameraPosition(final NBMCameraPosition position) {
        if (!videoCallEnabled || videoCapturer == null || !hasCameraPosition(position)) {
            XLog.e("Failed to switch camera. Video: " + videoCallEnabled + " videoCapturer ==null"
                    + (videoCapturer == null) + " !hasCameraPosition(position)"+(!hasCameraPosition(position))
                    + numberOfCameras, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return;
        }

        if (position != this.currentCameraPosition) {
            executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            XLog.d("Switch camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                            // Checked again on the executor because an earlier queued switch may
                            // already have changed the position.
                            if(position!=currentCameraPosition) {
                                // 切换到设备列表中的下一个摄像头
                                String[] names = getDeviceNames();
                                // With fewer than two cameras there is nothing to switch to. The
                                // next index wraps: with three names and the current one at index
                                // 2, (2+1)%3 picks index 0. If currentCameraName is not in the
                                // list, indexOf gives -1 and index 0 is chosen.
                                if (names.length >= 2) {
                                    List<String> namesList = Arrays.asList(names);
                                    int no=namesList.indexOf(currentCameraName);
                                    currentCameraName = names[(no+1)%names.length];
                                    switchCameraInternal(currentCameraName);
                                }
                            }
                        }
                    }
            );
        }

    }

    /**
     * Stores the flag and returns the value passed in.
     */
    public boolean setLocalMediaIsStart(boolean state){
        isLocalMediaStarted =state;
        return state;
    }
    public boolean isLocalMediaStart(){
        return isLocalMediaStarted;
    }
    /**
     * The flag is also recorded on the executor, so a track created later by
     * createLocalMediaStream starts in this state; if no track exists yet, only the flag changes.
     */
    public void setLocalAudioEnabled(final boolean enabled) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                enableLocalAudio = enabled;
                if (localAudioTrack != null) {
                    localAudioTrack.setEnabled(enableLocalAudio);
                }
            }
        });
    }
    public void setLocalSmallAudioTrack(final boolean enabled) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (localSmallAudioTrack != null) {
                    localSmallAudioTrack.setEnabled(enabled);
                }
            }
        });
    }

    /**
     * Disables the track and drops the reference without disposing it; audioSource stays, and a
     * later createLocalMediaStream builds a new track.
     */
    public void stopLocalAudioTrack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (localAudioTrack != null) {
                    localAudioTrack.setEnabled(false);
                    localAudioTrack = null;
                }
            }
        });
    }

    public void stopLocalSmallAudioTrack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (localSmallAudioTrack != null) {
                    localSmallAudioTrack.setEnabled(false);
                    localSmallAudioTrack = null;
                }
            }
        });
    }

    /**
     * Disposes the small source and track only when both exist. Nulling videoSourceEx makes the
     * camera sink stop pushing frames into it. An exception from dispose leaves the remaining
     * fields unchanged.
     */
    public void stopVideoSourceEx() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoSourceEx != null && localVideoTrackEx != null) {
                    XLog.d("Stop video sourceEx.", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    try {
                        videoSourceEx.dispose();
                        videoSourceEx=null;
                        localVideoTrackEx.dispose();
                        localVideoTrackEx=null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stops the camera but keeps the capturer, source and track, so startVideoSource can resume on
     * the same objects.
     */
    public void stopVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoCapturer != null && !videoSourceStopped) {
                    XLog.d("Stop video source.", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    try {
                        videoCapturer.stopCapture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        XLog.d("Stop video source exception", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                    videoSourceStopped = true;
                }
            }
        });
    }

    public void stopScreenVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (screenCapturer != null) {
                    XLog.d("Stop screen video source.", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }
        });
    }
    /**
     * Both calls only queue tasks on executor, stop before start. The stop task sets
     * videoSourceStopped, so the start task restarts capture at the new width and height. If
     * capture was already stopped, the stop task does nothing and start still uses the new size.
     * The frame rate is unchanged.
     */
    public void resetVideoSource(int width, int height) {
        peerConnectionParameters.videoWidth = width;
        peerConnectionParameters.videoHeight = height;
        stopVideoSource();
        startVideoSource();
    }
    public void startVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoCapturer != null && videoSourceStopped) {
                    XLog.d("Restart video source.", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    try {
                        videoCapturer.startCapture(peerConnectionParameters.videoWidth,
                                peerConnectionParameters.videoHeight, peerConnectionParameters.videoFps);
                    } catch (Exception e) {
                        // 重启采集失败时重新创建视频轨道
                        disposeCameraVideo();
                        createCapturerVideoTrack(videoCapturer);
                        // Reached only after the restart failed. The old source and track are
                        // disposed and new ones replace them, capture is tried again inside
                        // createCapturerVideoTrack, and the new track takes the enableLocalVideo
                        // state.
                        localVideoTrack.setEnabled(enableLocalVideo);
                    }
                    // Set on the fallback path as well, so the next stopVideoSource acts.
                    videoSourceStopped = false;
                }
            }
        });
    }

    /**
     * Runs on the caller's thread. Later startCapture calls use the stored profile. A live source
     * is told to adapt its output at once, but the capturer keeps its capture size until it is
     * restarted, for example through resetVideoSource.
     */
    public void setVideoProfile(int width, int height, int frameRate) {
        peerConnectionParameters.videoWidth = width;
        peerConnectionParameters.videoHeight = height;
        peerConnectionParameters.videoFps = frameRate;
        if (videoSource != null) {
            videoSource.adaptOutputFormat(peerConnectionParameters.videoWidth,
                    peerConnectionParameters.videoHeight, peerConnectionParameters.videoFps);
        }
    }

    /**
     * Changes only the live small source; without one the call has no effect and nothing is
     * stored.
     */
    public void setSmallVideoProfile(int width, int height, int frameRate) {
        if (videoSourceEx != null) {
            videoSourceEx.adaptOutputFormat(width, height, frameRate);
        }
    }

    /**
     * Runs on executor when called from this class. It checks the capturer type, then passes name
     * to the capturer's switchCamera with no completion handler. It flips currentCameraPosition
     * between FRONT and BACK without checking the facing of name, so a position of ANY becomes
     * BACK.
     */
    private void switchCameraInternal(String name) {
        if(!(videoCapturer instanceof CameraVideoCapturer)){
            XLog.d("Will not switch camera, video caputurer is not a camera",TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return;
        }
        if (!videoCallEnabled || videoCapturer==null) {
            XLog.e("Failed to switch camera. Video: " + videoCallEnabled, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return;
        }

        XLog.d("Switch camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        ((CameraVideoCapturer) videoCapturer).switchCamera(name,null);
        if (currentCameraPosition == NBMCameraPosition.BACK) {
            currentCameraPosition = NBMCameraPosition.FRONT;
        } else {
            currentCameraPosition = NBMCameraPosition.BACK;
        }
    }

    /**
     * Validates on the caller's thread and posts the switch to executor; currentCameraName is not
     * updated on this path.
     */
    public void switchCamera(final String name) {
        if (!videoCallEnabled || videoCapturer == null) {
            XLog.e("Failed to switch camera. Video: " + videoCallEnabled + ". . Number of cameras: " + numberOfCameras,
                    TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                XLog.d("Switch camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                switchCameraInternal(name);
            }
        });
    }

    /**
     * Returns a copy of the enumerator's names, so callers may change the array without affecting
     * it; with no enumerator the result is an empty array.
     */
    public String[] getDeviceNames() {
        if (enumerator != null) {
            return enumerator.getDeviceNames().clone();
        } else {
            return new String[0];
        }
    }

    public String getCurrentCameraName() {
        return currentCameraName;
    }

    /**
     * true when at least one device faces the requested way. ANY matches neither test, so it
     * always yields false, as does a device list that is null or empty.
     */
    public boolean hasCameraPosition(NBMCameraPosition position) {
        String[] deviceNames = enumerator.getDeviceNames();

        if (deviceNames == null || deviceNames.length == 0) {
            return false;
        }

        for (String deviceName : deviceNames) {
            if (position == NBMCameraPosition.FRONT && enumerator.isFrontFacing(deviceName)) {
                return true;
            }
            if (position == NBMCameraPosition.BACK && enumerator.isBackFacing(deviceName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 按当前摄像头朝向创建本地视频轨道和音频轨道
     */
    public void createLocalMediaStream(EglBase.Context eglContext) {

        if (factory == null ) {
            XLog.e("Peerconnection factory is not created", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return;
        }

        // The camera is set up only when video is allowed, at least one camera exists and no local
        // video track exists; otherwise only the audio track is created.
        if (videoCallEnabled && numberOfCameras > 0 && localVideoTrack==null) {

            String[] deviceNames = enumerator.getDeviceNames();
            String selectCamera = null;
            if (deviceNames != null && deviceNames.length > 0) {
                // Picks the first device whose facing matches currentCameraPosition and records
                // its name.
                for (String camera : deviceNames) {
                    if (currentCameraPosition == NBMCameraPosition.FRONT &&
                            enumerator.isFrontFacing(camera)) {
                        selectCamera = camera;
                        currentCameraName = camera;
                        break;
                    } else if (currentCameraPosition == NBMCameraPosition.BACK &&
                            enumerator.isBackFacing(camera)) {
                        selectCamera = camera;
                        currentCameraName = camera;
                        break;
                    }
                }
                // No match, which always happens for ANY, falls back to the first device, and the
                // position is taken from that device's facing.
                if (selectCamera == null) {
                    //Default we get 0 camera
                    selectCamera = deviceNames[0];
                    currentCameraName = deviceNames[0];
                    currentCameraPosition = enumerator.isFrontFacing(selectCamera) ? NBMCameraPosition.FRONT : NBMCameraPosition.BACK;
                }
            }
            XLog.d("Opening camera: " + selectCamera, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            // An existing capturer is reused rather than reopened.
            if(selectCamera!=null&&videoCapturer==null){
                canOpenCamera(selectCamera);
            }
            // Returning here also skips creating the audio track.
            if(videoCapturer==null){
                XLog.d("Error while opening camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                return;
            }else {
                createCapturerVideoTrack(videoCapturer);
                // createCapturerVideoTrack has just set localVideoTrack, so it is non-null here.
                localVideoTrack.setEnabled(enableLocalVideo);
            }
        }
        // Audio is built from audioConstraints, which createMediaConstraints must already have
        // created.
        if (audioSource != null) {
            audioSource.dispose();
        }
        audioSource = factory.createAudioSource(audioConstraints);
        // The sink forwards volume levels and raw PCM buffers to frameCallback and returns false.
        localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource, new AudioTrack.AudioSink() {
            @Override
            public void onAudioVolume(int dt) {
                if (frameCallback != null) {
                    frameCallback.onLocalAudioVolume(dt);
                }
            }

            @Override
            public boolean onAudioData(byte[] audioData, int bitsPerSample, int sampleRate, int channels, int frames) {
                if (frameCallback != null) {
                    frameCallback.onLocalAudioData(audioData, bitsPerSample, sampleRate, channels, frames);
                }
                return false;
            }
        });
        // The track starts in the state last set through setLocalAudioEnabled, which is true by
        // default.
        localAudioTrack.setEnabled(enableLocalAudio);

        XLog.d("createLocalMediaStream Local media stream created", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    /**
     * 用指定的摄像头创建本地视频轨道和音频轨道
     */
    public void createLocalMediaStream(String cameraName) {

        // An existing local video track makes this overload return at once, before the camera or
        // audio is touched.
        if (factory == null || localVideoTrack != null) {
            XLog.e("Peerconnection factory is not created", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return;
        }

        if (videoCallEnabled && numberOfCameras > 0) {

            String[] deviceNames = enumerator.getDeviceNames();
            String selectCamera = null;
            // cameraName is used as given, without checking that it appears in deviceNames; its
            // facing sets currentCameraPosition.
            if (deviceNames != null && deviceNames.length > 0) {
                currentCameraName = cameraName;
                currentCameraPosition = enumerator.isFrontFacing(cameraName) ? NBMCameraPosition.FRONT : NBMCameraPosition.BACK;
                selectCamera = cameraName;
            }
            // selectCamera stays null only when the enumerator lists no devices, and
            // currentCameraName then becomes null too.
            currentCameraName = selectCamera;
            XLog.d("Opening camera: " + selectCamera, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            // 先释放之前的采集器和视频资源
            if (videoCapturer != null) {
                videoCapturer.dispose();
                videoCapturer = null;
            }
            // videoSource and localVideoTrack are disposed here, but their fields keep the old
            // references until createCapturerVideoTrack overwrites them.
            if (videoSource != null) {
                videoSource.dispose();
            }
            if (localVideoTrack != null) {
                localVideoTrack.dispose();
            }
            // videoCapturer was just cleared, so a new capturer is always opened for the chosen
            // camera.
            if(selectCamera!=null&&videoCapturer==null){
                canOpenCamera(selectCamera);
            }
            if(videoCapturer==null){
                XLog.d("Error while opening camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                return;
            }else {
                createCapturerVideoTrack(videoCapturer);
                localVideoTrack.setEnabled(enableLocalVideo);
            }
        }
        if (audioSource != null) {
            audioSource.dispose();
        }
        audioSource = factory.createAudioSource(audioConstraints);
        localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource, new AudioTrack.AudioSink() {
            @Override
            public void onAudioVolume(int dt) {
                if (frameCallback != null) {
                    frameCallback.onLocalAudioVolume(dt);
                }
            }

            @Override
            public boolean onAudioData(byte[] audioData, int bitsPerSample, int sampleRate, int channels, int frames) {
                if (frameCallback != null) {
                    frameCallback.onLocalAudioData(audioData, bitsPerSample, sampleRate, channels, frames);
                }
                return false;
            }
        });
        localAudioTrack.setEnabled(enableLocalAudio);

        XLog.d("createLocalMediaStream Local media stream created cameraName=" + cameraName, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
    /**
     * Needs API level 21 for MediaProjection. The capturer takes screenIntent and gets its frames
     * through a SurfaceTextureHelper created on the given EGL context. The observer and the
     * projection stop callback only log or defer to the base class. Capture starts at once through
     * createCapturerScreenTrack, and once screenCapturer is set, rotations also trigger format
     * changes.
     */
    @RequiresApi(21)
    public void createScreenStream(EglBase.Context roomId, Intent screenIntent) {
        screenCapturer = new ScreenCapturerAndroid(screenIntent, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
            }
        });
        SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("testthread", roomId);
        screenTextureHelper = surfaceTextureHelper;
        screenCapturer.initialize(surfaceTextureHelper, this.context, new VideoCapturer.CapturerObserver() {
            @Override
            public void onCapturerStarted(boolean b) {
                Log.d("media", b + "onCapturerStarted");
            }

            @Override
            public void onCapturerStopped() {
                Log.d("media", "onCapturerStopped");
            }

            @Override
            public void onByteBufferFrameCaptured(byte[] bytes, int i, int i1, int i2, long l) {
                Log.d("media", "onByteBufferFrameCaptured");
            }

            @Override
            public void onTextureFrameCaptured(int i, int i1, int i2, float[] floats, int i3, long l) {
                Log.d("media", "onTextureFrameCaptured");
            }
        });
        createCapturerScreenTrack(screenCapturer);
    }
    /**
     * Builds the screen source and track and stores the track in screenVideoTrack.
     */
    private VideoTrack createCapturerScreenTrack(VideoCapturer capturer) {
        screenVideoSource = factory.createVideoSource(capturer);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int tsw=displayMetrics.widthPixels;
        int tsh=displayMetrics.heightPixels;
        // 按较短边不超过screenHLocker等比缩放
        if(tsw>tsh){
            // This is the same scaling the orientation listener uses, so the first format matches
            // what later rotations produce.
            if(tsh>screenHLocker){
                tsw=(int)((double)screenHLocker/tsh*tsw);
                tsh=screenHLocker;
            }
        }else {
            if(tsw>screenHLocker){
                tsh=(int)((double)screenHLocker/tsw*tsh);
                tsw=screenHLocker;
            }
        }
        // Capture starts before the track exists.
        capturer.startCapture(tsw,tsh, screenShareFps);
        // The sink does nothing with frames and returns false; screen frames are not passed to
        // frameCallback.
        screenVideoSource.registerDataSink(new VideoSource.VideoDataSink() {
            @Override
            public boolean onVideoData(VideoRenderer.I420Frame frame) {
                return false;
            }
        });
        // Uses the literal id screenshare rather than one of the track id constants.
        screenVideoTrack = factory.createVideoTrack("screenshare", screenVideoSource);
        screenVideoTrack.setEnabled(true);
        return screenVideoTrack;
    }
    /**
     * The small video track is created only when the main camera source exists, so this call
     * belongs after createLocalMediaStream. The small audio source and track are always created,
     * have no sink and start enabled, and audioConstraints must already be built.
     */
    public void createLocalSmallStream() {
        if (videoSource != null) {
            createCapturerVideoTrackEx();
        }
        if (smallAudioSource != null) {
            smallAudioSource.dispose();
        }
        smallAudioSource = factory.createAudioSource(audioConstraints);
        localSmallAudioTrack = factory.createAudioTrack(AUDIO_SMALL_TRACK_ID, smallAudioSource, null);
        localSmallAudioTrack.setEnabled(true);
        XLog.d("createLocalSmallStream Local media stream created", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    public VideoTrack getLocalVideoTrack() {
        return localVideoTrack;
    }

    public VideoTrack getLocalVideoTrackEx() {
        return localVideoTrackEx;
    }

    public AudioTrack getLocalAudioTrack() {
        return localAudioTrack;
    }

    public VideoTrack getScreenVideoTrack(){
        return screenVideoTrack;
    }

    public AudioTrack getLocalSmallAudioTrack() {
        return localSmallAudioTrack;
    }

    public MediaConstraints getPcConstraints() {
        return pcConstraints;
    }

    /**
     * Returns renderVideo, not enableLocalVideo.
     */
    public boolean getVideoEnabled() {
        return renderVideo;
    }
    public boolean getLocalVideoEnabled() {
        return enableLocalVideo;
    }

    public boolean getLocalAudioEnabled() {
        return enableLocalAudio;
    }

    public MediaConstraints getSdpMediaConstraints() {
        return sdpMediaConstraints;
    }

    /**
     * Runs on the caller's thread, not on executor, so tasks still queued may run afterwards;
     * those tasks check their fields for null first. The screen capturer is stopped and then
     * disposed, and the orientation listener is disabled.
     */
    public void close() {
        if (videoCapturer != null) {
            videoCapturer.dispose();
            videoCapturer = null;
        }

        if (audioSource != null) {
            audioSource.dispose();
        }

        if (smallAudioSource != null) {
            smallAudioSource.dispose();
        }
        if (videoSourceEx != null) {
            videoSourceEx.dispose();
        }
        if(localVideoTrackEx!=null){
            localVideoTrackEx.dispose();
        }
        if (videoSource != null) {
            videoSource.dispose();
        }
        if(localVideoTrack!=null){
            localVideoTrack.dispose();
        }
        if(localSmallAudioTrack!=null){
            localSmallAudioTrack.dispose();
        }
        if(localAudioTrack!=null){
            localAudioTrack.dispose();
        }
        if(mOrientationListener!=null) {
            mOrientationListener.disable();
        }
        if(screenCapturer!=null){
            screenCapturer.stopCapture();
            screenCapturer.dispose();
        }
        if(screenTextureHelper!=null){
            screenTextureHelper.dispose();
            screenTextureHelper=null;
        }
        if(screenVideoSource!=null){
            screenVideoSource.dispose();
        }
        if(screenVideoTrack!=null){
            screenVideoTrack.dispose();
        }

        // The fields are cleared only after all disposals, because the disposal steps above test
        // them; with everything null, a later createLocalMediaStream builds from scratch.
        videoCapturer = null;
        localVideoTrackEx = null;
        videoSourceEx = null;
        localVideoTrack=null;
        localAudioTrack=null;
        localSmallAudioTrack=null;
        videoSource=null;
        audioSource=null;
        smallAudioSource=null;
        mOrientationListener=null;
        screenCapturer=null;
        screenVideoSource=null;
        screenVideoTrack=null;
    }

    /**
     * FRONT and BACK select cameras by facing; ANY matches no camera in hasCameraPosition or
     * createLocalMediaStream.
     */
    public enum NBMCameraPosition {
        ANY,
        BACK,
        FRONT
    }

}
