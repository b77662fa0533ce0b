// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves.
// Result of PushAgent.register.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
