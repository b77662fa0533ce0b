// Stand-in for the AndPermission library (com.yanzhenjie.permission), which no registry here serves.
// Handed to a Rationale: execute() goes on to ask the system, cancel() gives up with the request's
// current state (granted or denied).
package com.yanzhenjie.permission;

public interface RequestExecutor {

    void execute();

    void cancel();
}
