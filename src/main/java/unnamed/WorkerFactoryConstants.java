/*
 * Holds an int constant of 0, and calls WorkLogging.tag with "WorkerFactory" when the class
 * initializes.
 */
package unnamed;

public abstract class WorkerFactoryConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        WorkLogging.tag("WorkerFactory");
    }
}
