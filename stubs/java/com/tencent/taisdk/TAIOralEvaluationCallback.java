// Stand-in for Tencent's oral evaluation SDK (com.tencent.taisdk), which no registry here serves.
// Told whether a start or stop worked (TAIError.code 0).
package com.tencent.taisdk;

public interface TAIOralEvaluationCallback {

    void onResult(TAIError error);
}
