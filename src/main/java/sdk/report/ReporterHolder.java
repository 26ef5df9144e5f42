/*
 * Holds one shared EventReporter in mode 1, created at class initialization.
 */
package sdk.report;

public abstract class ReporterHolder {

	public static final EventReporter reporter = new EventReporter((Object) null);
}
