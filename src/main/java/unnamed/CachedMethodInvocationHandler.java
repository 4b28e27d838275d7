/*
 * Proxy handler that turns each interface method call into a call object, using a per-method
 * handler that is parsed once and cached in the ServiceCreator's methodCache. Object methods run
 * on this handler itself, and default interface methods go to the current SnapshotPolicy. While
 * one thread parses a method, its cache slot holds a plain lock object. Other threads block on
 * that lock, then re-read the slot.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class CachedMethodInvocationHandler implements InvocationHandler {
    public final Object[] emptyArgs = new Object[0];
    public final ServiceCreator target;
    public final Class type;

    public CachedMethodInvocationHandler(ServiceCreator serviceCreator, Class type) {
        this.target = serviceCreator;
        this.type = type;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class cls = type;
        // equals, hashCode and toString run against this handler rather than becoming service
        // calls.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // A proxy passes null for a method with no parameters; the shared empty array stands in so
        // later steps always get an array.
        if (args == null) {
            args = emptyArgs;
        }
        SnapshotPolicy snapshotPolicy = SnapshotPolicies.current;
        if (snapshotPolicy.isDefaultMethod(method)) {
            return snapshotPolicy.invokeDefaultMethod(cls, proxy, method, args);
        }
        ServiceCreator mappingSource = this.target;
        // The loop repeats only when the thread that held the lock failed to parse and removed the
        // slot; this thread then retries and may parse the method itself.
        while (true) {
            Object obj = mappingSource.methodCache.get(method);
            MethodHandler handler;
            if (obj instanceof MethodHandler) {
                handler = (MethodHandler) obj;
            } else {
                handler = null;
                if (obj == null) {
                    // Reserve the slot with a lock object so only one thread parses the method.
                    Object obj2 = new Object();
                    synchronized (obj2) {
                        Object putIfAbsent = mappingSource.methodCache.putIfAbsent(method, obj2);
                        if (putIfAbsent == null) {
                            try {
                                handler = MethodHandler.parse(mappingSource, cls, method);
                            } catch (Throwable th) {
                                // Removing the lock object lets waiting threads find the slot
                                // empty and retry, instead of taking an unparsed lock object as
                                // the result.
                                mappingSource.methodCache.remove(method);
                                throw th;
                            }
                            // The handler replaces the lock object while the lock is still held,
                            // so a waiter that gets in afterwards reads the finished handler.
                            mappingSource.methodCache.put(method, handler);
                        } else {
                            obj = putIfAbsent;
                        }
                    }
                }
                if (handler == null) {
                    // Wait for the thread that holds the lock object, then retry if parsing failed.
                    synchronized (obj) {
                        // This runs only after the parsing thread leaves its synchronized block,
                        // so the slot then holds either the handler or nothing.
                        Object cached = mappingSource.methodCache.get(method);
                        if (cached == null) {
                            continue;
                        }
                        handler = (MethodHandler) cached;
                    }
                }
            }
            CallMethodHandler callHandler = (CallMethodHandler) handler;
            // Each invocation builds a fresh ProxyCall from the handler's request factory, call
            // factory and response converter, and adapt turns it into the value returned to the
            // caller.
            return callHandler.adapt(new ProxyCall(callHandler.requestFactory, proxy, args, callHandler.callFactory,
                callHandler.responseConverter), args);
        }
    }
}
