/*
 * Abstract base for coroutine scopes; it declares no members of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class AbstractHolder implements CoroutineScope {}
