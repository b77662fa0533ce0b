/*
 * Handles a successful get-config response. It parses the JSON and, when testIp is set, reports a
 * URI built from it. Otherwise it records the doc server addresses and self IP, starts
 * getServiceList, and turns ipinfo into area and carrier properties on myself. It then fills the
 * signalling server lists, serverListMap, courseAddrIPList and DocServerAddrBackupList from
 * newcourseaddr and backcourseaddr. Within this method onComplete is called only on a parse
 * failure or in the testIp path; otherwise it goes to dealWithConfig with the first primary entry.
 */
package com.velmeren.room;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import thirdpatry.elvishew.xlog.XLog;

public class TKRoomManagerImpl$22$2
  implements Runnable
{
  public final TKRoomManagerImpl$22 this$1;
  public final String val$response;

  public TKRoomManagerImpl$22$2(TKRoomManagerImpl$22 request, String response)
  {
    this$1 = request;
    val$response = response;
  }
  
  public void run()
  {
    XLog.i("step2GetConfig success response" + val$response, TKRoomManagerImpl.TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    int resultCode = -1;
    JSONObject ipInfo = null;
    JSONObject config;
    try
    {
      config = new JSONObject(val$response);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      this$1.val$onComplete.onComplete(-1, null);
      return;
    }
    if (this$1.this$0.testIp != null)
    {
      this$1.this$0.configRoomUri = this$1.this$0.getHttpOrHttps() + this$1.this$0.testIp + ":" + this$1.this$0.testPort;
      // The URI is built by concatenation, so it is never null and this always reports 0.
      this$1.val$onComplete.onComplete(this$1.this$0.configRoomUri != null ? 0 : resultCode, null);
      return;
    }
    String host = this$1.val$host;
    // After a parse failure, -1 has already been reported, so nothing more is done.
    if (config == null) {
      return;
    }
    if (config.has("ClassDocServerAddr")) {
      this$1.this$0.ClassDocServerAddr = config.optString("ClassDocServerAddr");
    }
    if (config.has("ClassDocServerAddrBackup")) {
      this$1.this$0.ClassDocServerAddrBackup = config.optString("ClassDocServerAddrBackup");
    }
    if (config.has("selfip")) {
      this$1.this$0.selfIp = config.optString("selfip");
    }
    this$1.this$0.getServiceList(new TKRoomManagerImpl$22$2$1(this));
    if ((config.has("ipinfo")) && (!config.isNull("ipinfo")))
    {
      // ipinfo holds JSON as a string and is parsed a second time; if that parse fails, the
      // location fields stay unchanged.
      String ipInfoText = config.optString("ipinfo");
      if ((!TextUtils.isEmpty(ipInfoText)) && (ipInfoText != null))
      {
        try
        {
          ipInfo = new JSONObject(ipInfoText);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
        if (ipInfo != null)
        {
          this$1.this$0.country = ipInfo.optString("country");
          this$1.this$0.city = ipInfo.optString("area");
          this$1.this$0.region = ipInfo.optString("city");
          this$1.this$0.isp = ipInfo.optString("perators");
          this$1.this$0.perators = ipInfo.optString("perators");
          // tk_area joins the "country", "area" and "city" values; for example "X", "Y" and "Z"
          // give "X.Y.Z". isp and perators both take "perators".
          TKRoomManagerImpl.myself.properties.put("tk_area", this$1.this$0.country + "." + this$1.this$0.city + "." + this$1.this$0.region);
          TKRoomManagerImpl.myself.properties.put("tk_carrier", this$1.this$0.perators);
        }
      }
    }
    if (config.has("newcourseaddr"))
    {
      // Only courseAddrIPList is cleared. serverList, backUpServerList, serverListMap and
      // DocServerAddrBackupList keep their earlier entries and are appended to.
      this$1.this$0.courseAddrIPList.clear();
      JSONArray courseAddrs = config.optJSONArray("newcourseaddr");
      JSONArray backupAddrs = config.optJSONArray("backcourseaddr");
      // an empty "change" entry is added to courseAddrIPList only once
      boolean emptyAdded = false;
      if ((courseAddrs != null) && (courseAddrs.length() > 0))
      {
        for (int k = 0; k < courseAddrs.length(); k++)
        {
          JSONObject addr = courseAddrs.optJSONObject(k);
          String signalAddr = addr.optString("signaladdr");
          // The URL uses the advertised port plus one; for example, signalport 8889 gives port
          // 8890.
          int signalPort = addr.optInt("signalport") + 1;
          String serverUrl = this$1.this$0.getHttpOrHttps() + signalAddr + ":" + signalPort;
          this$1.this$0.serverList.add(serverUrl);
          String change = addr.optString("change");
          String name = addr.optString("name");
          if (change.isEmpty())
          {
            // All entries with an empty change share the "empty" key, so a later one overwrites an
            // earlier one's name.
            this$1.this$0.serverListMap.put("empty", name);
            if (!emptyAdded)
            {
              this$1.this$0.courseAddrIPList.add(change);
              emptyAdded = true;
            }
          }
          else
          {
            this$1.this$0.courseAddrIPList.add(change);
            this$1.this$0.serverListMap.put(change, name);
          }
          JSONArray docAddrs = addr.optJSONArray("docaddr");
          // Each primary entry must carry a docaddr array; without one, optJSONArray gives null
          // and length() throws.
          for (int n = 0; n < docAddrs.length(); n++)
          {
            String docAddr = docAddrs.optString(n);
            if (!docAddr.isEmpty()) {
              this$1.this$0.DocServerAddrBackupList.add(docAddr);
            }
          }
        }
        // Only the first primary entry drives dealWithConfig; the others are only recorded in the
        // lists.
        JSONObject firstAddr = courseAddrs.optJSONObject(0);
        this$1.this$0.dealWithConfig(host, firstAddr, this$1.val$onComplete);
      }
      if ((backupAddrs != null) && (backupAddrs.length() > 0))
      {
        for (int j = 0; j < backupAddrs.length(); j++)
        {
          JSONObject addr = backupAddrs.optJSONObject(j);
          String signalAddr = addr.optString("signaladdr");
          int signalPort = addr.optInt("signalport") + 1;
          String serverUrl = this$1.this$0.getHttpOrHttps() + signalAddr + ":" + signalPort;
          this$1.this$0.backUpServerList.add(serverUrl);
          String change = addr.optString("change");
          String name = addr.optString("name");
          if (change.isEmpty())
          {
            if (!emptyAdded)
            {
              this$1.this$0.courseAddrIPList.add(change);
              emptyAdded = true;
            }
            this$1.this$0.serverListMap.put("empty", name);
          }
          else
          {
            // Unlike primary entries, backup entries with a non-empty change are added to
            // serverListMap only, not to courseAddrIPList.
            this$1.this$0.serverListMap.put(change, name);
          }
        }
      }
    }
  }
}
