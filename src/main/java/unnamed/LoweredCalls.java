package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Looks up a library composable by its lowered JVM name. Kotlin gives functions that take value
 * classes (colours, dp, text units) names Java can't spell (Text-Nvy7gAk); the helpers that hand
 * lowered calls on to them reach them through these handles.
 */
final class LoweredCalls {
    private LoweredCalls() {
    }

    static MethodHandle staticVoid(Class<?> owner, String name, Class<?>... parameters) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(void.class, parameters));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No " + owner.getName() + "." + name, e);
        }
    }

    static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new IllegalStateException(t);
    }
}
