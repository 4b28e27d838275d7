/*
 * Logger that forwards every call to a delegate chosen by resolveDelegate. Until setDelegate is
 * called, calls go to a RecordingLogger tied to the event queue, which is made on first use, or to
 * NopLogger when the logger was created after initialization. log passes LogEvents to the delegate
 * through a reflectively found log(LogEvent) method, and the lookup result is cached. Equality and
 * hashing use only the name.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class DelegatingLogger implements AppLogger {
    /**
     * Volatile, so a delegate set on one thread is seen by resolveDelegate on others.
     */
    public volatile AppLogger delegate;
    /**
     * Null until the first isDelegateEventAware call, which then caches whether the delegate has a
     * public log(LogEvent).
     */
    public Boolean delegateEventAware;
    /**
     * Set only when that lookup succeeds; log invokes it.
     */
    public Method logMethod;
    /**
     * Made on first need and reused by later calls.
     */
    public RecordingLogger recordingLogger;
    public final String name;
    public final LinkedBlockingQueue eventQueue;
    /**
     * When true, calls made before a delegate is set go to NopLogger and nothing is recorded.
     */
    public final boolean createdPostInitialization;

    public DelegatingLogger(String name, LinkedBlockingQueue eventQueue, boolean createdPostInitialization) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.createdPostInitialization = createdPostInitialization;
    }

    @Override
    public final void debug(String message) {
        this.resolveDelegate().debug(message);
    }

    @Override
    public final boolean isTraceEnabled() {
        return this.resolveDelegate().isTraceEnabled();
    }

    @Override
    public final boolean isDebugEnabled() {
        return this.resolveDelegate().isDebugEnabled();
    }

    @Override
    public final boolean isInfoEnabled() {
        return this.resolveDelegate().isInfoEnabled();
    }

    @Override
    public final boolean isWarnEnabled() {
        return this.resolveDelegate().isWarnEnabled();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Compares exact classes and then names only, so two loggers with the same name are
            // equal whatever their delegates.
            if (other != null && DelegatingLogger.class == other.getClass()) {
                DelegatingLogger that = (DelegatingLogger) other;
                return this.name.equals(that.name);
            }

            return false;
        }

        return true;
    }

    @Override
    public final boolean isErrorEnabled() {
        return this.resolveDelegate().isErrorEnabled();
    }

    @Override
    public final void warn(String message, Throwable error) {
        this.resolveDelegate().warn(message, error);
    }

    @Override
    public final void error(String message, Throwable error) {
        this.resolveDelegate().error(message, error);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final void info(String message) {
        this.resolveDelegate().info(message);
    }

    @Override
    public final boolean isEnabledForLevel(int level) {
        return this.resolveDelegate().isEnabledForLevel(level);
    }

    public final AppLogger resolveDelegate() {
        // Order of choice: the set delegate, then NopLogger after initialization, then the
        // recording logger.
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.createdPostInitialization) {
            return NopLogger.INSTANCE;
        }
        // Until a delegate is set, a recording logger tied to the event queue is used.
        RecordingLogger recordingLogger = this.recordingLogger;
        // Reused once made, so all early calls record into the same logger and queue.
        if (recordingLogger == null) {
            LinkedBlockingQueue eventQueue = this.eventQueue;
            recordingLogger = new RecordingLogger();
            recordingLogger.logger = this;
            recordingLogger.name = this.name;
            recordingLogger.queue = eventQueue;
            this.recordingLogger = recordingLogger;
        }
        return recordingLogger;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isDelegateEventAware() {
        Boolean delegateEventAware = this.delegateEventAware;
        if (delegateEventAware != null) {
            return delegateEventAware;
        }
        Boolean result;
        try {
            // getMethod finds only public methods, inherited ones included. The delegate must be
            // set before this runs, or the call throws NullPointerException.
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            result = Boolean.TRUE;
            this.delegateEventAware = result;
        } catch (NoSuchMethodException e) {
            result = Boolean.FALSE;
            this.delegateEventAware = result;
        }
        return result;
    }

    public final boolean isDelegateNop() {
        return this.delegate instanceof NopLogger;
    }

    public final boolean isDelegateNull() {
        return this.delegate == null;
    }

    public final void log(LogEvent event) {
        // Nothing is delivered when the delegate has no log(LogEvent) method.
        if (this.isDelegateEventAware()) {
            try {
                this.logMethod.invoke(this.delegate, event);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // Failed deliveries are ignored.
            }
        }
    }

    public final void setDelegate(AppLogger delegate) {
        this.delegate = delegate;
    }
}
