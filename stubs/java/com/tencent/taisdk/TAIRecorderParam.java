// Stand-in for Tencent's oral evaluation SDK (com.tencent.taisdk), which no registry here serves.
// How the microphone is read.
package com.tencent.taisdk;

public class TAIRecorderParam {

    /** Bytes read at a time, when fragEnable. */
    public int fragSize = 1024;
    public boolean fragEnable = true;
    /** Whether onEndOfSpeech is reported. */
    public boolean vadEnable = true;
    /** Milliseconds of silence after speech that end the speech. */
    public int vadInterval = 5000;
}
