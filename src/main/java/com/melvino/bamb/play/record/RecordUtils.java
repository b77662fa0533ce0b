/*
 * Wraps one shared oral-evaluation session that records speech and scores it against a reference
 * text. A caller gets the singleton, calls init with a context and a RecordInterface, then calls
 * startRecord to begin recording and stopRecord to end it. SDK callbacks are moved to the UI
 * thread and forwarded to the RecordInterface. The needResult flag, set by stopRecord, decides
 * whether the final evaluation data reaches the caller. Destroy stops any recording and drops the
 * singleton, so the next getInstance starts fresh.
 */
package com.melvino.bamb.play.record;

import android.content.Context;
import android.util.Log;

import com.melvino.bamb.module.music.AudioPlayService;
import com.google.gson.Gson;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIRecorderParam;

import java.util.UUID;

public class RecordUtils {

    /**
     * Created lazily by getInstance and cleared by Destroy; the TAIOralEvaluation in oral belongs
     * to whichever instance is current.
     */
    private static RecordUtils instance;
    private Context context;
    private TAIOralEvaluation oral;
    private RecordInterface recordInterface;
    /**
     * Set only by stopRecord and not reset by startRecord, so its last value also governs later
     * sessions; while it is still false, the listener drops final evaluation data.
     */
    private boolean needResult;
    private RecordUtils(){
        oral = new TAIOralEvaluation();
    }

    public static RecordUtils getInstance(){
        if(instance == null){
            synchronized (RecordUtils.class){
                if(instance == null){
                    instance = new RecordUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Tears down the current instance's recorder and clears the singleton, so the next getInstance
     * builds a new TAIOralEvaluation rather than reusing the one that was nulled.
     */
    public static synchronized void Destroy() {
        if (instance != null) {
            instance.destroy();
        }
        instance = null;
    }

    /**
     * The stop callback here is empty, so neither stopRecord nor onErrorRecord reaches the
     * RecordInterface on this path; isRecording is the only method in this class that checks oral
     * for null.
     */
    public void destroy(){
        if (oral != null) {
            // 关闭录音、评测
            if (oral.isRecording()) {
                oral.stopRecordAndEvaluation(new TAIOralEvaluationCallback() {
                    @Override
                    public void onResult(TAIError error) {
                    }
                });
            }
            oral = null;
        }
    }

    /**
     * Must run before startRecord, because the listener and the start callback call
     * recordInterface without a null check. Keeping the application context means the long-lived
     * singleton does not hold on to an Activity.
     */
    public void init(Context context,RecordInterface recordInterface){
        this.context = context.getApplicationContext();
        this.recordInterface = recordInterface;
    }

    public boolean isRecording(){
        if(oral != null){
            return oral.isRecording();
        }
        return false;
    }

    /**
     * If a recording is already running, it only pauses playback and starts nothing. Example:
     * evalMode 0 picks PrivateInfo.evalMode, which is 1, while evalMode 2 is used as given.
     */
    public void startRecord(String refText,int evalMode){
        // Playback through the audio service binder is paused, when a binder exists, before
        // recording begins.
        if (AudioPlayService.mAudioServiceBinder != null) {
            AudioPlayService.mAudioServiceBinder.pause(false, false);
        }
        int evalMode_ = evalMode == 0?PrivateInfo.evalMode:evalMode;
        if(!oral.isRecording()){
            // 语音评测使用前，必须设置好监听器
            oral.setListener(new TAIOralEvaluationListener(){

                /********* 语音评测状态回调 *********/

                @Override
                public void onEndOfSpeech() {
                    recordInterface.onEndOfSpeech();
                }

                @Override
                public void onVolumeChanged(int i) {
                    recordInterface.onVolumeChanged();
                }

                /********* 语音评测返回数据 *********/
                @Override
                public void onEvaluationData(final TAIOralEvaluationData data, final TAIOralEvaluationRet result, final TAIError error) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the final chunk (bEnd) is reported, and only when the last
                            // stopRecord asked for results; an error code other than 0 becomes
                            // onErrorRecord instead.
                            if(data.bEnd) {
                                if(needResult){
                                    if (error.code == 0) {
                                        recordInterface.onEvaluationData(result);
                                    } else {
                                        recordInterface.onErrorRecord();
                                    }
                                }
                            }
                        }
                    });

                }
            });

            // 设置评测的初始化参数
            TAIOralEvaluationParam oralEvalParam = new TAIOralEvaluationParam();
            oralEvalParam.context = this.context;
            // 评测会话ID，每次评测随机生成
            oralEvalParam.sessionId = UUID.randomUUID().toString();
            oralEvalParam.appId = PrivateInfo.appId;
            oralEvalParam.soeAppId = PrivateInfo.soeAppId;
            oralEvalParam.secretId = PrivateInfo.secretId;
            oralEvalParam.secretKey = PrivateInfo.secretKey;
            oralEvalParam.token = PrivateInfo.token;
            // 工作模式
            oralEvalParam.workMode = 0;
            // 设置评测模式
            oralEvalParam.evalMode = evalMode_ ;
            // 设置存储类型
            oralEvalParam.storageMode = 1;
            // 设置待评测音频类型
            // wav、pcm - 3
            // mp3 - 4
            // speex - 5
            // silk - 7
            oralEvalParam.fileType = 3;
            // 服务器类型
            oralEvalParam.serverType = 0;
            // 设置评测打分的难度系数
            oralEvalParam.scoreCoeff = PrivateInfo.scoreCoeff;
            // 评测文本
            oralEvalParam.refText = refText;
            // 参考文本编码方式
            oralEvalParam.textMode = 0;
            // 评测超时与重试次数
            if(oralEvalParam.workMode == 0) {
                // workMode is set to 0 above, so this is the branch taken: a timeout of 5 and 5
                // retries.
                oralEvalParam.timeout = 5;
                oralEvalParam.retryTimes = 5;
            } else {
                oralEvalParam.timeout = 30;
                oralEvalParam.retryTimes = 0;
            }

            // 录音参数
            TAIRecorderParam recorderParam = new TAIRecorderParam();
            // Recorder settings must be set before startRecordAndEvaluation. Audio is sent in
            // fragments of size 1024, and voice-activity detection is on with an interval of
            // 30000.
            recorderParam.fragSize = 1024;
            recorderParam.fragEnable = true;
            recorderParam.vadEnable = true;
            recorderParam.vadInterval = 30000;
            oral.setRecorderParam(recorderParam);
            // The start result arrives asynchronously, and both outcomes are posted to the UI
            // thread before the RecordInterface is called.
            oral.startRecordAndEvaluation(oralEvalParam, new TAIOralEvaluationCallback() {
                @Override
                public void onResult(final TAIError error) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            {
                                // The start is reported on success; a failure is reported as an error.
                                if (error.code == 0) {
                                    recordInterface.startRecord();
                                } else {
                                    recordInterface.onErrorRecord();
                                }
                                Log.i("homework_record", "-----------startRecordAndEvaluation:-------------" + new Gson().toJson(error));
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * needResult is stored before stopping, so the final evaluation data that follows the stop is
     * filtered by this call's choice. When nothing is recording, only the flag changes and no
     * callback fires.
     */
    public void stopRecord(final boolean needResults){
        needResult = needResults;
        Log.i("PowerScreenReceiver", "-----------------------needResults2222 == "+needResults);
        if(oral.isRecording()){
            oral.stopRecordAndEvaluation(new TAIOralEvaluationCallback() {
                @Override
                public void onResult(final TAIError error) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(recordInterface != null){
                                // Called whatever the stop error code is, and it passes the
                                // caller's needResults back.
                                recordInterface.stopRecord(needResults);
                            }
                            Log.i("homework_record", "-----------stopRecordAndEvaluation:-------------"+new Gson().toJson(error));
                        }
                    });
                }
            });
        }
    }


}
