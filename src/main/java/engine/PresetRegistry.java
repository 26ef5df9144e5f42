package engine;

import androidx.room.w_2;

/** Preset properties the app registers for the automatic events. */
public final class PresetRegistry {
  private PresetRegistry() {}

  /**
   * One instance shared across the process; the field itself is never reassigned.
   */
  public static final w_2 properties = new w_2();
}
