/*
 * Callbacks that RecordUtils uses to report recording start and stop, errors, end of speech,
 * volume changes and final evaluation results.
 */
package com.melvino.bamb.play.record;

import com.tencent.taisdk.TAIOralEvaluationRet;

public interface RecordInterface {
    void startRecord();
    void stopRecord(boolean complete);
    void onErrorRecord();
    void onEndOfSpeech();
    void onEvaluationData(TAIOralEvaluationRet result);
    void onVolumeChanged();
}
