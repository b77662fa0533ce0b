// Stand-in for Tencent's oral evaluation SDK (com.tencent.taisdk), which no registry here serves
// and whose service can't be had here. code 0 means success.
package com.tencent.taisdk;

public class TAIError {

    public static final int OK = 0;
    public static final int ERROR_PARAM = 1;
    public static final int ERROR_RECORDER = 2;
    public static final int ERROR_STATE = 3;

    public int code;
    public String desc;

    TAIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
