/*
 * Ends one settings request by logging the reply and scheduling the next fetch, so the polling
 * cycle goes on after success and failure alike.
 */
package com.facebook.appevents;

import net.HttpCallback;
import sdk.report.SettingsService;
import state.IdentifierHolder;

/** Not Facebook: the TorleLia SDK's settings answer; whatever came, the next fetch is scheduled. */
public final class SettingsCallback implements HttpCallback {
  private final SettingsService service;

  public SettingsCallback(SettingsService service, int kind) {
    this.service = service;
  }

  @Override
  public void onSuccess(String body) {
    IdentifierHolder.sdk.logger().info("TorleLiaSDK.GetSettingService", "settings:" + body);
    // The body is only logged; nothing here parses it.
    SettingsService.scheduleFetch(service);
  }

  @Override
  public void onFailure(String message) {
    IdentifierHolder.sdk.logger().info("TorleLiaSDK.GetSettingService", "settings failed:" + message);
    SettingsService.scheduleFetch(service);
  }
}
