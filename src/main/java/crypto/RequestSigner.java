package crypto;

import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import state.IdentifierHolder;

/** Signs the SDK's requests: HMAC-SHA256 of the sign text, as lowercase hex. */
public final class RequestSigner {
  private RequestSigner() {}

  public static String sign(String text, String key) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
      StringBuilder hex = new StringBuilder();
      for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
        // Two hex digits per byte, so 0x0a gives "0a" and a signature is 64 characters.
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (Exception e) {
      // Any failure gives an empty signature instead of throwing.
      return "";
    }
  }

  /** The app key the SDK was started with. */
  public static String getSignKey() {
    return IdentifierHolder.sdk.appKey;
  }
}
