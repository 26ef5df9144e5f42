/*
 * Timer task that calls back into an AttributionService or a SettingsService. The constructor
 * dereferences the weak reference once, casts it according to kind, and keeps the result in owner.
 * run calls requestAttribution for kind 0 and requestSettings for any other kind, and does nothing
 * when owner is null.
 */
package sdk.report;

import util.SdkUtils;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

public final class WeakTimerTask extends TimerTask {
  public final int kind;
  public base.BaseTask owner;

  // kind 1 polls settings, any other value polls attribution
  public WeakTimerTask(int kind, WeakReference<?> ref) {
    super();
    this.kind = kind;
    if (kind != 1) {
      if (SdkUtils.isNotNull(ref)) {
        try {
          // A cast failure is swallowed, which leaves owner null so that run does nothing.
          this.owner = (AttributionService) ref.get();
        } catch (Exception ex) {
        }
      }
      return;
    }
    if (SdkUtils.isNotNull(ref)) {
      try {
        this.owner = (SettingsService) ref.get();
      } catch (Exception ex) {
      }
    }
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        {
          AttributionService service = (AttributionService) this.owner;
          if (SdkUtils.isNotNull(service)) {
            service.requestAttribution();
          }
          return;
        }
      default:
        {
          SettingsService service = (SettingsService) this.owner;
          if (SdkUtils.isNotNull(service)) {
            service.requestSettings();
          }
          return;
        }
    }
  }
}
