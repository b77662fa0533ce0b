// Stand-in for the AndPermission library (com.yanzhenjie.permission), which no registry here serves.
// Explains a request before the system is asked; the request goes on through the executor.
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {

    void showRationale(Context context, T data, RequestExecutor executor);
}
