package engine;

/** The install's first-day window in epoch milliseconds (written at start-up). */
public final class FirstDayWindow {
  /**
   * Both stay 0 until start-up writes them.
   */
  public long start;
  public long end;
}
