// Stand-in for the AndPermission library (com.yanzhenjie.permission), which no registry here serves.
// What to do when a request is granted or denied.
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
