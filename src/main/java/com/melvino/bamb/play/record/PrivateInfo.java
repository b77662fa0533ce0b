/*
 * Fixed settings read by RecordUtils.startRecord: the default evaluation mode, used when 0 is
 * passed, the scoring coefficient, and the credential fields copied into each evaluation's
 * parameters.
 */
package com.melvino.bamb.play.record;

public class PrivateInfo {

    public static final int evalMode = 1; // 评测模式
    public static final float scoreCoeff = 1.0f; // 评测难度

    public static final String appId = "YOUR_APP_ID";
    public static final String hcmAppId = "";
    public static final String soeAppId = "";
    public static final String secretId = "YOUR_SECRET_ID";
    public static final String secretKey = "YOUR_SECRET_KEY";
    public static final String token = "";
}
