// Stand-in for Tencent's oral evaluation SDK (com.tencent.taisdk), which no registry here serves.
package com.tencent.taisdk;

public class TAIOralEvaluationData {

    /** Whether this is the last data of the session. */
    public boolean bEnd;
}
