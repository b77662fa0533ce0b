/*
 * Checks whether the device's camera and microphone can be used before media is started. For most
 * brands it asks the permission system. For the brands named in the code it instead tries the
 * hardware, and the answer comes from whether that attempt succeeds. Camera probing opens the back
 * camera and releases it, and microphone probing starts a short stereo recording and reads one
 * buffer. Every probe releases what it opened before returning.
 */
package com.velmeren.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.core.content.ContextCompat;

import thirdpatry.elvishew.xlog.XLog;

public class RoomMediaUtils {

    public static final String TAG = "RoomMediaUtils";


    public static boolean canOpenCamera() {
        Camera camera = null;
        boolean hasPermission;
        try {
            // Opening the camera and writing back its parameters is what proves access; an
            // exception from either step yields false instead of propagating.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
            hasPermission = true;
            XLog.e("isCameraUseable a1 ", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        } catch (Exception e) {
            hasPermission = false;
            XLog.e("isCameraUseable a2 ", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        // camera is non-null whenever open succeeded, even if the parameter step then threw, so
        // the device is released in both cases; a failure while releasing is logged but does not
        // change the result.
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.release();
                XLog.e("isCameraUseable a3 ", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            } catch (Exception e) {
                XLog.e("isCameraUseable a4 ", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
        return hasPermission;
    }

    public static boolean checkAudioPermission(Context context) {
        boolean hasPermission;
        XLog.i("phone model =" + Build.MODEL, TAG, 0);
        // On this brand the granted permission is not consulted; the result comes from an actual
        // recording attempt.
        if (Build.BRAND.equals("SMARTISAN")) {
            hasPermission = smartisanRecord();
        } else {
            int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
            hasPermission = (permission == PackageManager.PERMISSION_GRANTED);
        }
        return hasPermission;
    }

    public static boolean isCameraUseable(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean ishascamera;
        XLog.e("isCameraUseable1 " + Build.VERSION.SDK_INT + " " + 9, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        // Either camera feature or a nonzero camera count is enough; if none holds, the method
        // returns false without checking permission.
        ishascamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) || Camera.getNumberOfCameras() > 0;
        if (ishascamera) {
            XLog.e("isCameraUseable2 ", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            if (Build.BRAND.equals("Meizu") || Build.BRAND.equals("SMARTISAN")) {
                // Try opening the camera up to three times
                int index = 0;
                // canOpenCamera runs at least once and at most three times, stopping at the first
                // success; for example, a failure followed by a success gives true after two
                // opens.
                do {
                    ishascamera = canOpenCamera();
                    index++;
                } while (!ishascamera && index < 3);
                XLog.e("isCameraUseable3 " + ishascamera, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            } else {
                XLog.e("isCameraUseable4 " + Build.VERSION.SDK_INT + " " + Build.VERSION_CODES.M, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());

                int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
                ishascamera = (permission == PackageManager.PERMISSION_GRANTED);
            }
            XLog.e("isCameraUseable hasvideo " + ishascamera, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        return ishascamera;
    }

    public static boolean smartisanRecord() {
        // Uses 44100 Hz, stereo, 16-bit PCM with the minimum buffer size the platform reports for
        // that format.
        int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);

        try {
            XLog.e(" smartisanRecord start befor state " + recorder.getRecordingState(), TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            // A start failure is only logged here; the state check below decides the result.
            recorder.startRecording();
        } catch (IllegalStateException e) {
            XLog.e(" smartisanRecord IllegalStateException " + recorder.getRecordingState(), TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
        // If the recorder is not recording after start, the microphone counts as unavailable, and
        // the recorder is released before returning false.
        if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            XLog.e(" smartisanRecord state " + recorder.getRecordingState(), TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            recorder.release();
            return false;
        }
        byte[] buffer = new byte[1024];
        // Reading one 1024-byte block confirms that data actually flows; an error code or a zero
        // or negative count returns false.
        int readSize = recorder.read(buffer, 0, buffer.length);
        if (readSize == AudioRecord.ERROR_INVALID_OPERATION || readSize <= 0) {
            XLog.e(" smartisanRecord readSize " + readSize, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            recorder.release();
            return false;
        }
        // The success path stops and then releases the recorder, so the microphone is not left
        // held.
        recorder.stop();
        recorder.release();
        return true;
    }

    /**
     * Returns false if the new recorder is not stopped or does not reach the recording state after
     * start; the finally block releases it even if start throws, though that exception still
     * propagates to the caller.
     */
    private boolean validateMicAvailability() {
        Boolean available = true;
        AudioRecord recorder =
                new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_DEFAULT, 44100);
        try {
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                available = false;
            }
            recorder.startRecording();
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
                available = false;
            }
            recorder.stop();
        } finally {
            recorder.release();
        }

        return available;
    }
}
