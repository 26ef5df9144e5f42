package runtime;

import android.content.Context;
import core.Logger;

/** The SDK's application context and its logger. */
public class CoreHolder {
  public Context context;
  /**
   * One logger per holder, made with it and never replaced.
   */
  private final Logger logger = new Logger();

  public Logger getLogger() {
    return logger;
  }
}
