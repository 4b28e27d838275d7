/*
 * Supplier whose variant decides what each get call builds. Variant 0 wraps the target ArrayList
 * in a new ListFuture. Any other variant treats the target as a Producer and builds a future from
 * its store's data.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredSupplier implements Supplier {
  public final byte variant;
  public final Object target;

  public DeferredSupplier(Object target, byte variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object get() {
    switch (this.variant) {
      case 0:
        Object placeholder = FutureCore.placeholder;
        return new ListFuture((ArrayList) this.target);
      default:
        Producer producer = (Producer) this.target;
        Executor executor = (Executor) producer.executorProvider.get();
        executor.getClass();
        InterfaceCompat store = (InterfaceCompat) producer.storeProvider.get();
        store.getClass();
        // The store's data future first goes through Transforms.catching with Result2.class and
        // ExceptionMapper.DEFAULT, then is transformed by a Function over the producer. Both steps
        // run on the producer's executor.
        ChainedFuture future = Futures.transform(Transforms.catching(store.data(), Result2.class, ExceptionMapper.DEFAULT, executor), new Function(producer, (byte) 1), executor);
        future.addListener(new TaskRunnable(future, (byte) 23), executor);
        return future;
    }
  }
}
