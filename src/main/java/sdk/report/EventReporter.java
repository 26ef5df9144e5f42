/*
 * Uploads stored events to a collection endpoint and keeps their database rows in step, with mode
 * selecting the table and the signing routine. Mode 1 works on se_record_log rows signed by
 * buildSignTextDefaultKey, while other modes work on se_track_event rows signed by buildSignText.
 * Before upload, signRecords or signRecord writes a signature into properties._si of each event's
 * JSON and stores the rewritten JSON back in eventData. The events are then posted as one JSON
 * array through HttpClient with a SendRecordsCallback or UploadCallback. scheduleRetry resubmits a
 * batch on the executor until the retry limit, handleFailure sets tracked events to state 3, and
 * markResult sets state 2.
 */
package sdk.report;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import util.SdkUtils;

import state.IdentifierHolder;

import core.SdkContext;

import db.EventInfo;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.ReporterModeTag;

import com.facebook.appevents.EventManagerHolder;

import com.torlelia.db.EventDbManager;

import dispatch.TaskRunnable;

import upload.SendRecordsCallback;

import net.HttpClient;
import net.HttpRequest;

import text.UrlBuilder;

import app.tracking.core.PrefsStore;

import crypto.RequestSigner;

import report.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter extends base.BaseTask {
  // 1 works on record logs, any other value on tracked events
  public int mode;

  /**
   * Every reporter owns a fixed pool of 100 threads built by a ReporterThreadFactory that gets
   * this reporter and a tag.
   */
  public final ExecutorService executor;

  public EventReporter() {
    this(0);
  }

  /**
   * The factory tag is 1 or 2 for those modes and 0 for any other value. For example, mode 5 gets
   * tag 0 while mode itself stays 5.
   */
  public EventReporter(int mode) {
    super(null);
    this.mode = mode;
    if (mode == 1) {
      executor = Executors.newFixedThreadPool(100, new ReporterThreadFactory(this, 1));
    } else if (mode == 2) {
      executor = Executors.newFixedThreadPool(100, new ReporterThreadFactory(this, 2));
    } else {
      executor = Executors.newFixedThreadPool(100, new ReporterThreadFactory(this, 0));
    }
  }

  /**
   * Always selects mode 2; the tag argument is not read.
   */
  public EventReporter(ReporterModeTag tag) {
    this(2);
  }

  /**
   * Always selects mode 1 whatever source is; ReporterHolder builds its shared instance this way
   * with null.
   */
  public EventReporter(Object source) {
    this(1);
  }

  /**
   * retryCount is the attempt that just failed. A non-positive configured limit means 2: failures
   * at 0 and 1 are resubmitted as attempts 1 and 2, and a failure at 2 stops retrying.
   */
  public static void scheduleRetry(EventReporter reporter, List<EventInfo> records, int retryCount) {
    int nextTry = retryCount + 1;
    SdkContext sdkContext = IdentifierHolder.sdk;
    int maxRetry = sdkContext.config().retryCount;
    if (nextTry > (maxRetry <= 0 ? 2 : maxRetry)) {
      // Exhausted retries change state only when failureMode is 1, and then via
      // updateRecordLogStates, whatever this reporter's mode is.
      if (sdkContext.config().failureMode == 1) {
        EventManagerHolder.dbManager.updateRecordLogStates(3, records);
      }
    } else {
      // The runnable receives the reporter, the same batch and the next attempt number, and runs
      // on this reporter's pool.
      TaskRunnable task = new TaskRunnable(reporter, records, nextTry, 10);
      reporter.executor.submit(task);
    }
  }

  public static void handleFailure(EventReporter reporter, List<EventInfo> records, String errorMessage) {
    // The three steps share one try, so an exception in an earlier step skips the later ones and
    // is only logged.
    try {
      sendInstallFailed(records, 20007, errorMessage);
      AppUtils.reportError(20003, errorMessage, null, "TorleLiaSDK.Api", "onFailed()", 0);
      EventManagerHolder.dbManager.updateTrackEventStates(3, records);
    } catch (Exception ex) {
      IdentifierHolder.sdk.logger().error(ex);
    }
  }

  /**
   * Null or empty lists do nothing. Both branches hold the database manager's monitor for the
   * whole transaction and return without starting one when the database is null or closed.
   */
  public final void deleteRecords(List<EventInfo> records) {
    SQLiteDatabase db = null;
    switch (mode) {
      case 1:
        if (SdkUtils.isNotNull(records) && records.size() > 0) {
          EventDbManager dbManager = EventManagerHolder.dbManager;
          synchronized (dbManager) {
            try {
              db = dbManager.dbHelper.getReadableDatabase();
              if (db == null || !db.isOpen()) {
                return;
              }
              db.beginTransaction();
              // Builds one parameterized IN clause. For example, three records give "eventId IN
              // (?, ?, ?)" with their ids as arguments, so a single delete removes them all.
              StringBuilder whereClause = new StringBuilder().append("eventId").append(" ").append("IN (");
              String[] whereArgs = new String[records.size()];
              for (int i = 0; i < records.size(); i++) {
                whereArgs[i] = records.get(i).eventId;
                if (i > 0) {
                  whereClause.append(", ");
                }
                whereClause.append("?");
              }
              whereClause.append(")");
              db.delete("se_record_log", whereClause.toString(), whereArgs);
              // Only after this call does ending the transaction keep the deletes; an exception
              // earlier jumps past it to the finally block.
              db.setTransactionSuccessful();
            } catch (Exception ex) {
              IdentifierHolder.sdk.logger()
                  .error("TorleLiaSDK.SeDbManager", "remove  record log from db failed", ex);
            } finally {
              EventDbManager.closeTransactionSafely(db);
            }
          }
        }
        return;
      default:
        if (SdkUtils.isNotNull(records) && records.size() > 0) {
          EventDbManager dbManager = EventManagerHolder.dbManager;
          synchronized (dbManager) {
            try {
              db = dbManager.dbHelper.getReadableDatabase();
              if (db == null || !db.isOpen()) {
                return;
              }
              db.beginTransaction();
              Iterator<EventInfo> iterator = records.iterator();
              while (iterator.hasNext()) {
                // Tracked events are removed with one delete per eventId inside the same
                // transaction.
                db.delete("se_track_event", "eventId = ?", new String[]{iterator.next().eventId});
              }
              db.setTransactionSuccessful();
            } catch (Exception ex) {
              AppUtils.reportError(20002, ex.toString(), null, "TorleLiaSDK.SeDbManager", "removeAll()", 0);
              IdentifierHolder.sdk.logger()
                  .error("TorleLiaSDK.SeDbManager", "remove event from db failed", ex);
            } finally {
              EventDbManager.closeTransactionSafely(db);
            }
          }
        }
        return;
    }
  }

  /**
   * Reads event fields and appends the non-empty ones as key=value& in a fixed order: _account_id,
   * _appkey, _distinct_id, _event_id, _event_name, _session_id, _ts, _visitor_id. It then signs
   * the text with RequestSigner and returns "" if building throws. Missing strings read as "" and
   * a missing _ts reads as 0.
   */
  public final String buildSignText(JSONObject jsonDoc) {
    StringBuilder signBuilder = null;
    SdkContext sdkContext = IdentifierHolder.sdk;
    try {
      signBuilder = new StringBuilder();
      int typeCode = jsonDoc.optInt("_event_type");
      String eventName = jsonDoc.optString("_event_name");
      String eventId = jsonDoc.optString("_event_id");
      String distinctId = jsonDoc.optString("_distinct_id");
      String sessionId = jsonDoc.optString("_session_id");
      String visitorId = jsonDoc.optString("_visitor_id");
      String accountId = jsonDoc.optString("_account_id");
      long eventTimestamp = jsonDoc.optLong("_ts");
      if (SdkUtils.isNotEmpty(accountId)) {
        signBuilder.append("_account_id").append("=").append(accountId).append("&");
      }

      String appKeyValue = null;

      // The event's own _appkey is signed unless _event_type is -1 and the name is
      // sdkRCRequestCost, in which case the constant key is used. A missing _event_type reads as 0
      // and so takes the first branch.
      if ((typeCode != -1)
          || (!eventName.equals("sdkRCRequestCost"))) {
        appKeyValue = jsonDoc.optString("_appkey");
      } else {
        appKeyValue = "YOUR_APP_KEY";
      }
      if (SdkUtils.isNotEmpty(appKeyValue)) {
        signBuilder.append("_appkey").append("=").append(appKeyValue).append("&");
      }
      if (SdkUtils.isNotEmpty(distinctId)) {
        signBuilder.append("_distinct_id").append("=").append(distinctId).append("&");
      }
      if (SdkUtils.isNotEmpty(eventId)) {
        signBuilder.append("_event_id").append("=").append(eventId).append("&");
      }
      if (SdkUtils.isNotEmpty(eventName)) {
        signBuilder.append("_event_name").append("=").append(eventName).append("&");
      }
      if (SdkUtils.isNotEmpty(sessionId)) {
        signBuilder.append("_session_id").append("=").append(sessionId).append("&");
      }
      // _ts is always present. Without a visitor id the text therefore ends with '&', e.g.
      // "_appkey=K&_ts=0&".
      signBuilder.append("_ts").append("=").append(eventTimestamp).append("&");
      if (SdkUtils.isNotEmpty(visitorId)) {
        signBuilder.append("_visitor_id").append("=").append(visitorId);
      }
    } catch (Exception ex) {
      AppUtils.reportError(20005, ex.toString(), null, "TorleLiaSDK.Api", "setSignText()", 0);
      sdkContext.logger().info("TorleLiaSDK.Api", ex.toString());
      // The empty result makes callers skip adding _si, since they only write non-empty
      // signatures.
      signBuilder = null;
    }
    if (signBuilder != null) {
      return RequestSigner.sign(signBuilder.toString(), RequestSigner.getSignKey());
    } else {
      return "";
    }
  }

  /**
   * Signs the batch, posts it as one JSON array, and leaves success handling and retry decisions
   * to SendRecordsCallback, which gets the original list and this attempt's retryCount.
   */
  public final void sendRecords(int retryCount, List<EventInfo> records) {
    ArrayList<EventInfo> signList = signRecords(records);
    JSONArray body = new JSONArray();
    SdkContext sdkContext = IdentifierHolder.sdk;
    for (int i = 0; i < signList.size(); i++) {
      try {
        EventInfo info = signList.get(i);
        // An event whose eventData is not valid JSON is left out of the body but stays in the list
        // given to the callback.
        body.put(new JSONObject(info.eventData));
      } catch (JSONException jex) {
        sdkContext.logger().error(jex);
      }
    }
    final String TAG = "TorleLiaSDK.RecordLogService";
    sdkContext.logger().info(TAG, body.toString());
    if (body.length() > 0) {
      StringBuilder urlBuilder = new StringBuilder();
      String reportUrl = sdkContext.config().reportUrl;
      if (TextUtils.isEmpty(reportUrl)) {
        // Without a configured report URL the base URL is used. Either way a trailing '/' is
        // ensured before UrlBuilder.join appends the endpoint path.
        reportUrl = endpoint.UrlConfig.getBaseUrl();
      }
      String reportEndpoint = "datareceiver/receive/v1/api";
      String url = UrlBuilder.join(urlBuilder,
          !reportUrl.endsWith("/") ? reportUrl.concat("/") : reportUrl, reportEndpoint);
      int timeout = sdkContext.config().timeoutSeconds;
      HttpRequest request = new HttpRequest();
      request.url = url;
      // The timeout is configured in seconds; a non-positive value gives 60000 ms.
      request.setTimeout(timeout > 0 ? timeout * 1000 : 60000);
      request.setBody(body.toString().replaceAll("\n", ""));
      HttpClient.getInstance();
      HttpClient.send(request, new SendRecordsCallback(this, records, retryCount));
    } else {
      // When no event parsed, nothing is sent and no callback runs, so this method changes no row
      // state.
      sdkContext.logger().info(TAG, "request body length must be > 0");
    }
  }

  /**
   * Builds the body the same way as sendRecords, but posts to SdkUtils.getReportUrl() and passes
   * the list to an UploadCallback tagged 0, without a retry count.
   */
  public final void uploadRecords(ArrayList<EventInfo> list) {
    ArrayList<EventInfo> signedList = signRecords(list);
    JSONArray body = new JSONArray();
    SdkContext sdkContext = IdentifierHolder.sdk;
    for (int i = 0; i < signedList.size(); i++) {
      try {
        EventInfo info = signedList.get(i);
        body.put(new JSONObject(info.eventData));
      } catch (JSONException jex) {
        sdkContext.logger().error(jex);
      }
    }
    final String TAG = "TorleLiaSDK.Api";
    sdkContext.logger().info(TAG, "report data:" + body);
    if (body.length() > 0) {
      String reportUrl = SdkUtils.getReportUrl();
      int timeoutSeconds = sdkContext.config().timeoutSeconds;
      HttpRequest request = new HttpRequest();
      request.url = reportUrl;
      request.setTimeout(timeoutSeconds > 0 ? timeoutSeconds * 1000 : 60000);
      request.setBody(body.toString().replaceAll("\n", ""));
      HttpClient.getInstance();
      HttpClient.send(request, new UploadCallback(0, this, list));
    } else {
      sdkContext.logger().info(TAG, "request body length must be > 0");
    }
  }

  /**
   * Sends a single event. Signing and body building run under this reporter's monitor, while the
   * send happens outside it, and the UploadCallback is tagged 1 with the original info.
   */
  public final void reportRecord(EventInfo info) {
    JSONArray body;
    synchronized (this) {
      EventInfo signedInfo = signRecord(info);
      // signRecord returns null only when info is null, so a null event sends nothing.
      if (signedInfo == null) {
        return;
      }
      body = new JSONArray();
      try {
        body.put(new JSONObject(signedInfo.eventData));
      } catch (JSONException jex) {
        IdentifierHolder.sdk.logger().error(jex);
      }
    }
    SdkContext sdkContext = IdentifierHolder.sdk;
    final String TAG = "TorleLiaSDK.Api";
    sdkContext.logger().info(TAG, "report data:" + body);
    if (body.length() > 0) {
      String reportUrl = SdkUtils.getReportUrl();
      int timeoutSeconds = sdkContext.config().timeoutSeconds;
      HttpRequest request = new HttpRequest();
      request.url = reportUrl;
      request.setTimeout(timeoutSeconds > 0 ? timeoutSeconds * 1000 : 60000);
      request.setBody(body.toString().replaceAll("\n", ""));
      HttpClient.getInstance();
      HttpClient.send(request, new UploadCallback(1, this, info));
    } else {
      sdkContext.logger().info(TAG, "request body length must be > 0");
    }
  }

  /**
   * Rewrites info.eventData in place with properties._si set and returns the same object. Invalid
   * JSON leaves eventData as it was. Unlike signRecords, it uses buildSignText whatever the mode.
   */
  public final EventInfo signRecord(EventInfo info) {
    EventInfo result = info;
    if (info == null) return result;
    SdkContext sdkContext = IdentifierHolder.sdk;
    try {
      JSONObject jsonDoc = new JSONObject(info.eventData);
      String signText = buildSignText(jsonDoc);
      JSONObject propertiesObj = jsonDoc.optJSONObject("properties");
      if (SdkUtils.isNotEmpty(signText) && SdkUtils.isNotNull(propertiesObj)) {
        // _si is added only when a properties object exists. The signature is computed from
        // top-level fields before _si is inserted, so it does not cover _si itself.
        propertiesObj.put("_si", signText);
      }
      info.eventData = jsonDoc.toString();
    } catch (JSONException je) {
      sdkContext.logger().error(je);
    }
    return result;
  }

  /**
   * Returns a new list of the same EventInfo objects, each with eventData rewritten to include
   * _si. Records that fail to parse stay in the list unchanged. Mode 1 drops parse errors
   * silently; other modes report them.
   */
  public final ArrayList<EventInfo> signRecords(List<EventInfo> recordList) {
    switch (mode) {
      case 1:
        {
          ArrayList<EventInfo> resultList = new ArrayList<EventInfo>();
          for (EventInfo info : recordList) {
            try {
              JSONObject jsonDoc = new JSONObject(info.eventData);
              String signText = buildSignTextDefaultKey(jsonDoc);
              JSONObject propertiesObj = jsonDoc.optJSONObject("properties");
              if (SdkUtils.isNotEmpty(signText) && SdkUtils.isNotNull(propertiesObj)) {
                propertiesObj.put("_si", signText);
              }
              info.eventData = jsonDoc.toString();
              resultList.add(info);
            } catch (JSONException ex) {
              resultList.add(info);
            }
          }
          return resultList;
        }
      default:
        {
          ArrayList<EventInfo> resultList = new ArrayList<EventInfo>();
          for (EventInfo info : recordList) {
            try {
              JSONObject jsonDoc = new JSONObject(info.eventData);
              String signText = buildSignText(jsonDoc);
              JSONObject propertiesObj = jsonDoc.optJSONObject("properties");
              if (SdkUtils.isNotEmpty(signText) && SdkUtils.isNotNull(propertiesObj)) {
                propertiesObj.put("_si", signText);
              }
              info.eventData = jsonDoc.toString();
              resultList.add(info);
            } catch (JSONException ex) {
              AppUtils.reportError(20001, ex.toString(), null, "TorleLiaSDK.Api", "setSignText()", 0);
              resultList.add(info);
            }
          }
          return resultList;
        }
    }
  }

  /**
   * Sets state 2 on the rows in this mode's table; null or empty input does nothing.
   */
  public final void markResult(List<EventInfo> records) {
    EventDbManager dbManager = EventManagerHolder.dbManager;
    switch (mode) {
      case 1:
        if (SdkUtils.isNotNull(records) && records.size() > 0) {
          dbManager.updateRecordLogStates(2, records);
        }
        return;
      default:
        if (SdkUtils.isNotNull(records) && records.size() > 0) {
          dbManager.updateTrackEventStates(2, records);
        }
        return;
    }
  }

  /**
   * Uses the same field order and '&' formatting as buildSignText, but always signs the constant
   * key for _appkey and never reads _event_type. Any exception reaches the caller.
   */
  public static String buildSignTextDefaultKey(JSONObject jsonDoc) {
    StringBuilder signBuilder = new StringBuilder();
    String eventName = jsonDoc.optString("_event_name");
    String eventId = jsonDoc.optString("_event_id");
    String distinctId = jsonDoc.optString("_distinct_id");
    String sessionId = jsonDoc.optString("_session_id");
    String visitorId = jsonDoc.optString("_visitor_id");
    String anonyId = jsonDoc.optString("_account_id");
    long timeStamp = jsonDoc.optLong("_ts");
    if (SdkUtils.isNotEmpty(anonyId)) {
      signBuilder.append("_account_id").append("=").append(anonyId).append("&");
    }
    String appKey = "YOUR_APP_KEY";
    if (SdkUtils.isNotEmpty(appKey)) {
      signBuilder.append("_appkey").append("=").append(appKey).append("&");
    }
    if (SdkUtils.isNotEmpty(distinctId)) {
      signBuilder.append("_distinct_id").append("=").append(distinctId).append("&");
    }
    if (SdkUtils.isNotEmpty(eventId)) {
      signBuilder.append("_event_id").append("=").append(eventId).append("&");
    }
    if (SdkUtils.isNotEmpty(eventName)) {
      signBuilder.append("_event_name").append("=").append(eventName).append("&");
    }
    if (SdkUtils.isNotEmpty(sessionId)) {
      signBuilder.append("_session_id").append("=").append(sessionId).append("&");
    }
    signBuilder.append("_ts").append("=").append(timeStamp).append("&");
    if (SdkUtils.isNotEmpty(visitorId)) {
      signBuilder.append("_visitor_id").append("=").append(visitorId);
    }
    return RequestSigner.sign(signBuilder.toString(), RequestSigner.getSignKey());
  }

  /**
   * Acts only while install_send is false, which is also the default when it is unset. Each record
   * named _appInstall stores install_state 102 and triggers its own failure report, so two such
   * records in one batch report twice.
   */
  public static void sendInstallFailed(List<EventInfo> records, int code, String message) {
    if (SdkUtils.isNotNull(records)
        && records.size() > 0
        && !PrefsStore.getBoolean("install_send", false)) {
      for (EventInfo info : records) {
        if (info.trackEventName.equals("_appInstall")) {
          PrefsStore.putBoolean("install_send", false);
          PrefsStore.putInt("install_state", 102);
          AppUtils.reportInstallFailed(code, message, info, "TorleLiaSDK.Api", "sendInstallFailedRecord()");
        }
      }
    }
  }
}
