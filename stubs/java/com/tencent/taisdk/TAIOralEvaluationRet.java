// Stand-in for Tencent's oral evaluation SDK (com.tencent.taisdk), which no registry here serves.
package com.tencent.taisdk;

public class TAIOralEvaluationRet {

    /** 0 to 100; 0 when no speech was heard. */
    public double suggestedScore;
    /** Where the recording is: the path of a WAV file on this device ("" when none was kept). */
    public String audioUrl;
}
