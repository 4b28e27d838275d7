/*
 * An abstract WorkerBase subclass that adds only a zero DEFAULT_COUNT constant.
 */
package unnamed;

public abstract class WorkerConstantsBase extends WorkerBase {

    public static final int DEFAULT_COUNT;

    static {
        DEFAULT_COUNT = 0;
    }
}
