/*
 * Resolves expressions against a root file until the scope is closed. close sets an atomic flag;
 * after that, resolve calls go to CoroutineErrors.fail and return null instead of resolving.
 */
package unnamed;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileScope implements ValueResolver {
  public final File root;
  public final ByteSink callback;
  public final AtomicBoolean closed;

  public FileScope(File root, ByteSink callback) {
    // A null callback is rejected at construction.
    Objects.requireNonNull(callback);
    this.root = root;
    this.callback = callback;
    this.closed = new AtomicBoolean(false);
  }

  @Override public final void close() {
    closed.set(true);
  }

  @Override
  public final Object resolve(ScopeContinuation expr) {
    if (closed.get()) {
      CoroutineErrors.fail("This scope has already been closed.");
      return null;
    }
    // Each call builds a fresh Resolver bound to this scope.
    Resolver ctx = new Resolver(this, null);
    return AbstractWrapper.withFile(
      root,
      ctx,
      expr
    );
  }
}
