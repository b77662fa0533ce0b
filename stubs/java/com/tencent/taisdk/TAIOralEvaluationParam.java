// Stand-in for Tencent's oral evaluation SDK (com.tencent.taisdk), which no registry here serves.
// The session's parameters. Without the service, only context (where the recording is kept),
// sessionId (its file name), refText and scoreCoeff (the score) are used; the credentials and
// network settings are kept as given.
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {

    public Context context;
    public String sessionId;
    public String appId;
    public String soeAppId;
    public String secretId;
    public String secretKey;
    public String token;
    public int workMode;
    public int evalMode;
    public int storageMode;
    public int fileType;
    public int serverType;
    public float scoreCoeff;
    public String refText;
    public int textMode;
    public int timeout;
    public int retryTimes;
}
