/*
 * Handles the result of the check-room HTTP request, keeping the host, port, params and callback
 * so the same request can be sent again. On success it resets the shared retry counter and parses
 * the JSON response on the UI thread. It then stores the room properties and the local user's
 * role, nickname and peer id in manager and static state, derives roomId, and applies the video,
 * screen and audio settings before reporting a result code to onComplete. On error it either gives
 * up with code 11 or schedules step1Checkroom again through checkRoomHandler. Both callbacks share
 * checkRoomDelay: success sets it to zero and each error adds one.
 */
package com.velmeren.room;

import com.velmeren.utils.AsyncHttpURLConnection;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import thirdpatry.elvishew.xlog.XLog;
import thirdpatry.elvishew.xlog.printer.RemotePrinter;

public class TKRoomManagerImpl$21
  implements AsyncHttpURLConnection.AsyncHttpEvents
{
  public final TKRoomManagerImpl this$0;
  /**
   * The host, port, params and callback are captured so that a retry can call step1Checkroom with
   * exactly the same arguments.
   */
  public final String val$host;
  public final int val$port;
  public final Map val$params;
  public final TKRoomManagerImpl.ClassRoomManagerAsyncHandler val$onComplete;

  public TKRoomManagerImpl$21(TKRoomManagerImpl manager, String host, int port, Map params, TKRoomManagerImpl.ClassRoomManagerAsyncHandler onComplete)
  {
    this$0 = manager;
    val$host = host;
    val$port = port;
    val$params = params;
    val$onComplete = onComplete;
  }
  
  public void onHttpComplete(final String response)
  {
    // The counter is reset here so that a later failure starts its backoff at one second again.
    this$0.checkRoomDelay = 0;
    // If the user has already left, the response is dropped, _status goes back to 0 and onComplete
    // is never called.
    if (this$0.isLeaveRoom) {
      this$0._status = 0;
      return;
    }
    TKRoomManagerImpl.RunOnUIThread(new Runnable()
    {
      public void run()
      {
        XLog.i("checkroom  success  = " + response, TKRoomManagerImpl.TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        try
        {
          JSONObject result = new JSONObject(response);
          // getInt throws if "result" is missing, which ends in the catch below and reports -1.
          int code = result.getInt("result");
          if (code == 0)
          {
            JSONObject room = result.getJSONObject("room");
            // A room without a serial counts as a failure with code -1, and nothing is stored.
            if (room.isNull("serial")) {
              code = -1;
            }
            else
            {
              TKRoomManagerImpl.roomProperties = room;
              if (result.has("helpcallbackurl")) {
                TKRoomManagerImpl.roomProperties.put("helpcallbackurl", result.getString("helpcallbackurl"));
              }
              if (result.has("classoverurl")) {
                TKRoomManagerImpl.roomProperties.put("classoverurl", result.getString("classoverurl"));
              }
              this$0.roomName = room.getString("roomname");
              this$0.roomType = room.optInt("roomtype");
              TKRoomManagerImpl.myself.role = result.optInt("roomrole");
              // Roles below 2 may draw; for example, role 1 gives true and role 2 gives false.
              TKRoomManagerImpl.myself.canDraw = TKRoomManagerImpl.myself.role < 2;
              TKRoomManagerImpl.myself.nickName = result.optString("nickname");
              String thirdId = result.optString("thirdid");
              // A non-empty thirdid other than "0" becomes the peer id. Otherwise an existing peer
              // id is kept, and a random UUID is made only when there is none, so the id stays the
              // same across repeated checks.
              if ((thirdId != null) && (!thirdId.isEmpty()) && (!thirdId.equals("0"))) {
                TKRoomManagerImpl.myself.peerId = thirdId;
              } else if ((TKRoomManagerImpl.myself.peerId == null) || (TKRoomManagerImpl.myself.peerId.isEmpty())) {
                TKRoomManagerImpl.myself.peerId = UUID.randomUUID().toString();
              }
              // The response is rewritten so that its thirdid matches the resolved peer id before
              // it is posted as notification 1002.
              if (result.has("thirdid")) {
                result.put("thirdid", TKRoomManagerImpl.myself.peerId);
              }
              if (TKRoomManagerImpl.tk_hasWhiteboard) {
                TKNotificationCenter.getInstance().postNotificationName(1002, result);
              }
              // playback rooms get a per-peer room id
              if ((TKRoomManagerImpl.recordFilePath != null) && (!TKRoomManagerImpl.recordFilePath.isEmpty())) {
                // For example, serial "123" and peer id "p1" give "123_p1:playback".
                this$0.roomId = (room.getString("serial") + "_" + TKRoomManagerImpl.myself.peerId + ":playback");
              } else {
                this$0.roomId = room.getString("serial");
              }
              this$0.videoCodec = room.optInt("vcodec");
              // Only when width and height are both non-zero are they used directly; otherwise the
              // profile is derived from room type, role and videotype.
              if ((room.optInt("videowidth") != 0) && (room.optInt("videoheight") != 0)) {
                this$0.dealWithVideoConfig(room.optInt("videowidth"), room.optInt("videoheight"), room.optInt("videoframerate"));
              } else {
                this$0.dealWithVideoConfig(this$0.roomType, TKRoomManagerImpl.myself.role, room.optInt("videotype"), room.optInt("videoframerate"));
              }
              this$0.dealWithScreenConfig();
              this$0.audioBitrate = room.optInt("audioBitrate");
              // The remote log printer is set up after roomId is final, so that it records the id
              // actually used.
              RemotePrinter.setValue(TKRoomManagerImpl.ApplicationContext, TKRoomManagerImpl.myself.peerId, this$0.roomId, TKRoomManagerImpl._host);
              XLog.addPrinters(RemotePrinter.getInstance());
            }
          }
          // A 3003 result that still carries a room body stores it as the room properties, even
          // though no other state is set.
          if ((code == 3003) && (result.has("room"))) {
            TKRoomManagerImpl.roomProperties = result.getJSONObject("room");
          }
          // Only code 4117 passes the raw response to the callback; every other code passes null.
          if (code == 4117) {
            val$onComplete.onComplete(code, response);
          } else {
            val$onComplete.onComplete(code, null);
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          // Malformed JSON or a missing required field is reported as -1.
          val$onComplete.onComplete(-1, null);
        }
      }
    });
  }
  
  public void onHttpError(final String errorMessage)
  {
    XLog.e("checkroom  errormsg = " + errorMessage, TKRoomManagerImpl.TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    TKRoomManagerImpl.RunOnUIThread(new Runnable()
    {
      public void run()
      {
        // _status is reset before the leave check, so it is cleared even when no retry follows.
        this$0._status = 0;
        if (this$0.isLeaveRoom) {
          return;
        }
        // A maximum of -1 means retry forever. With a maximum of 3, errors at counts 0, 1 and 2
        // retry after 1, 2 and 3 seconds, and the next error gives up with 11.
        if ((this$0.checkRoomDelay >= TKRoomManagerImpl.tk_max_reconnect_count) && (TKRoomManagerImpl.tk_max_reconnect_count != -1))
        {
          val$onComplete.onComplete(11, errorMessage);
          // The pending retry is removed and the counter reset, so that a later check starts
          // fresh.
          this$0.checkRoomHandler.removeCallbacks(this$0.checkRoomRunnable);
          this$0.checkRoomDelay = 0;
        }
        else
        {
          this$0.checkRoomDelay += 1;
          XLog.e("checkroom  reconnect  = " + this$0.checkRoomDelay + ",tk_max_reconnect_count " + TKRoomManagerImpl.tk_max_reconnect_count, TKRoomManagerImpl.TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
          // retry against the "global" host, waiting one more second on each attempt
          this$0.checkRoomRunnable = new Runnable()
          {
            public void run()
            {
              TKRoomManagerImpl._host = val$host;
              // The label before the first dot is swapped for "global", so "a.b.c" becomes
              // "global.b.c". The host must contain a dot, otherwise substring throws.
              if (!TKRoomManagerImpl._host.substring(0, TKRoomManagerImpl._host.indexOf(".")).equals("global")) {
                TKRoomManagerImpl._host = "global" + val$host.substring(val$host.indexOf('.'));
              }
              this$0.step1Checkroom(TKRoomManagerImpl._host, val$port, val$params, val$onComplete);
            }
          };
          // The delay in milliseconds is the attempt count times 1000.
          this$0.checkRoomHandler.postDelayed(this$0.checkRoomRunnable, this$0.checkRoomDelay * 1000);
        }
      }
    });
  }
}
