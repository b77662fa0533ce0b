// Stand-in for Tencent's oral evaluation SDK (com.tencent.taisdk), which no registry here serves.
// Called from the recording thread.
package com.tencent.taisdk;

public interface TAIOralEvaluationListener {

    /** The result; data.bEnd marks the final one. */
    void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);

    /** The speaker has been silent for the recorder's vadInterval after speaking. */
    void onEndOfSpeech();

    /** The input level of the last fragment, 0 (silence) to 100. */
    void onVolumeChanged(int volume);
}
