/*
 * Single-method contract for running a task tied to a BillingProductType.
 */
package unnamed;

public interface TaskExecutor {

    void execute(BillingProductType productType, Runnable task);
}
