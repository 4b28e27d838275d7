/*
 * Holds one static ab7 obtained from Logger4.lazySingleton for AnalyticsTrackerImpl.
 */
package unnamed;

public abstract class LogHolder {
	public static final ab7 log = Logger4.lazySingleton(AnalyticsTrackerImpl.class);
}
