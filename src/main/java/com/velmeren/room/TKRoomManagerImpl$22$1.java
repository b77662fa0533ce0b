/*
 * Runs on a failed get-config request for the enclosing callback, which supplies host, port,
 * isTestSpeed, restrict and onComplete. Unless the user has left, it gives up with code 11 once
 * getConfigDelay reaches tk_max_reconnect_count (where -1 means no limit). Otherwise it adds one
 * to the shared counter and schedules step2GetConfig on getConfigHandler.
 */
package com.velmeren.room;

import thirdpatry.elvishew.xlog.XLog;

public class TKRoomManagerImpl$22$1
  implements Runnable
{
  public final TKRoomManagerImpl$22 this$1;
  public final String val$errorMessage;

  public TKRoomManagerImpl$22$1(TKRoomManagerImpl$22 request, String errorMessage)
  {
    this$1 = request;
    val$errorMessage = errorMessage;
  }
  
  public void run()
  {
    XLog.i("step2GetConfig errormsg = " + val$errorMessage, TKRoomManagerImpl.TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    if (this$1.this$0.isLeaveRoom) {
      return;
    }
    if ((this$1.this$0.getConfigDelay >= TKRoomManagerImpl.tk_max_reconnect_count) && (TKRoomManagerImpl.tk_max_reconnect_count != -1))
    {
      // Giving up also removes any queued retry and resets the counter, so that the next request
      // starts its backoff from one second.
      this$1.val$onComplete.onComplete(11, val$errorMessage);
      this$1.this$0.getConfigHandler.removeCallbacks(this$1.this$0.getConfigRunnable);
      this$1.this$0.getConfigDelay = 0;
      return;
    }
    this$1.this$0.getConfigDelay += 1;
    // retry after a delay that grows by one second on each attempt
    this$1.this$0.getConfigRunnable = new Runnable()
    {
      public void run()
      {
        // _host gets the "global" form, while step2GetConfig below is passed the captured host.
        TKRoomManagerImpl._host = this$1.val$host;
        if (!TKRoomManagerImpl._host.substring(0, TKRoomManagerImpl._host.indexOf(".")).equals("global")) {
          TKRoomManagerImpl._host = "global" + this$1.val$host.substring(this$1.val$host.indexOf('.'));
        }
        this$1.this$0.step2GetConfig(this$1.val$host, this$1.val$port, this$1.val$isTestSpeed, this$1.val$restrict, this$1.val$onComplete);
      }
    };
    this$1.this$0.getConfigHandler.postDelayed(this$1.this$0.getConfigRunnable, this$1.this$0.getConfigDelay * 1000);
  }
}
