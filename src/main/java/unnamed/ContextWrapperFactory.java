/*
 * One-method factory that builds a WindowMetrics from a ContextWrapper and a WrapperConfig, and
 * may throw any of the listed reflection exceptions.
 */
package unnamed;

import android.content.ContextWrapper;

import java.lang.reflect.InvocationTargetException;

public interface ContextWrapperFactory {
    WindowMetrics create(ContextWrapper window, WrapperConfig info) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;


}
