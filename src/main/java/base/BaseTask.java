package base;

/** Base of the SDK's reporting services. */
public class BaseTask {
  /**
   * Holds no state.
   */
  public BaseTask(Object tag) {}
}
