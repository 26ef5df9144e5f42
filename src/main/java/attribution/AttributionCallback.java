package attribution;

import app.tracking.core.PrefsStore;
import net.HttpCallback;
import org.json.JSONObject;
import sdk.report.AttributionService;
import util.AttributionListener;

/**
 * The attribution answer is kept under "attribution" (so it is asked for once); without an answer
 * the service polls again, and its listener hears of the failure after the last poll.
 */
public final class AttributionCallback implements HttpCallback {
  private final AttributionService service;
  private final AttributionListener listener;

  public AttributionCallback(int kind, AttributionService service, AttributionListener listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public void onSuccess(String body) {
    String data = body;
    try {
      JSONObject answer = new JSONObject(body);
      // Only "data" is kept when present. A JSON null there is stored as the text "null".
      data = answer.has("data") ? String.valueOf(answer.get("data")) : body;
    } catch (Exception ignored) {
      // not JSON: kept as it came
    }
    PrefsStore.putString("attribution", data);
  }

  @Override
  public void onFailure(String message) {
    // The count rises before the next poll is scheduled, so the service can tell when the last try
    // has failed.
    service.failCount++;
    AttributionService.schedulePoll(service, listener);
  }
}
