/*
 * Picks converters for HTTP request and response bodies, in one of two modes fixed by kind at
 * construction. With kind 0, a RequestBody is passed through, and ResponseBody, Void and (when the
 * Unit flag is on) Unit results are served. Any other kind leaves requests to the base class and
 * handles Optional<T> by asking the registry for T's converter and wrapping it. A null return
 * declines the type so the registry can try another factory.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class BodyConverterFactory extends ConverterFactoryBase {

    /**
     * Zero selects the built-in body mode; every other value selects the Optional mode.
     */
    public final byte kind;

    public BodyConverterFactory(byte b) {
        super();
        this.kind = b;
    }

    @Override
    public BodyConverter requestBodyConverter(Type type) {
        if (this.kind != 0) {
            return super.requestBodyConverter(type);
        }
        Class rawType = TypeUtil.getRawType(type);
        return RequestBody.class.isAssignableFrom(rawType) ? RequestBodyPassThrough.INSTANCE : null;
    }

    @Override
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotationArr, ConverterRegistry registry) {
        byte kind = this.kind;
        if (kind != 0) {
            if (TypeUtil.getRawType(type) != Optional.class) {
                return null;
            }
            // type must be a ParameterizedType here; for example, Optional<User> delegates to
            // whatever converter the registry gives for User.
            BodyConverter delegate = registry.responseBodyConverter(TypeUtil.getParameterUpperBound(0, (ParameterizedType) type), annotationArr);
            return new WrappingConverter(delegate, (byte) 22);
        }
        if (type == ResponseBody.class) {
            if (TypeUtil.isAnnotationPresent(annotationArr, StreamingMarker.class)) {
                return StreamingResponseConverter.INSTANCE;
            }
            return BufferingResponseConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        }
        boolean unitSupported = TypeUtil.kotlinUnitSupported;
        if (unitSupported && type == Unit.class) {
            return UnitResponseConverter.INSTANCE;
        }
        return null;
    }
}
