/*
 * Supplies a default value chosen by the kind byte that is fixed at construction. Kinds that yield
 * collections, list serializers, the HTTP client or the date formatter build a new object on every
 * call. Other kinds return shared singletons, descriptors, Unit, null or false. Kinds 21 and 23
 * throw instead of returning.
 */
package unnamed;

import flow.tabs.widget.MiniPlayerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class DefaultValueFactory implements Function0 {
    public final byte kind;

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 28 falls through to the default branch at the end.
        switch(this.kind) {
        case 0:
            return new DefaultEntry();
        case 1:
            return new ArrayList();
        case 2:
            return new ArrayList();
        case 3:
            return new LinkedHashMap();
        case 4: {
            // reading the registry forces it to be initialized first
            SharedDispatcher unusedDispatcher = DispatcherRegistry.defaultDispatcher;
            return GlobalScopeHolder.INSTANCE.scope;
        }
        case 5:
            return (SharedService)LazyServices.sharedService.getValue();
        case 6:
            return new OkHttpClient();
        // Kinds 7 and 22 read the current theme defaults before returning a fixed fallback, so
        // that class is initialized first, as kind 4 does with the registry.
        case 7: {
            ThemeValues unusedDefaults = ThemeDefaults.current;
            return FallbackTheme.INSTANCE;
        }
        case 8:
            // Kinds 8, 11 and 12 each build a fresh ListSerializerOf over the same element, so
            // repeated calls never share an instance.
            return new ListSerializerOf(gsd.a);
        case 9:
            return null;
        case 10:
            return new FixedSpacing(48.0F);
        case 11:
            return new ListSerializerOf(gsd.a);
        case 12:
            return new ListSerializerOf(gsd.a);
        case 13:
            return q67.b;
        case 14:
            return ElementSerializer.INSTANCE.getDescriptor();
        case 15:
            return ObjectDescriptorHolder.descriptor;
        case 16:
            return ArrayDescriptorHolder.descriptor;
        case 17:
            return NullDescriptorHolder.descriptor;
        case 18:
            return new CountedItem(3);
        case 19:
            return EmptyMarker.INSTANCE;
        case 20:
            return null;
        // Kinds 21 and 23 have no usable default: asking for one throws, and the message names the
        // CompositionLocal that was not provided.
        case 21:
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        case 22: {
            ThemeValues unusedDefaults = LocalThemeDefaults.current;
            return PaletteDefaults.fallbackPalette;
        }
        case 23:
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        case 24:
            return Boolean.FALSE;
        case 25:
            return NoOpHandler.INSTANCE;
        case 26:
            // Each call returns a new formatter because SimpleDateFormat keeps mutable state. The
            // pattern is the date, a literal T, then 24-hour hours and minutes. The US locale
            // keeps the output independent of the device.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        case 27:
            int unusedState = MiniPlayerView.DEFAULT_STATE;
            return Unit.INSTANCE;
        case 28:
            return Unit.INSTANCE;
        default:
            // Creates a scope on EmptyCoroutineContext and passes it to Check.cancel with no cause
            // before returning it to the caller.
            Scope2 scope = Check.createScope(EmptyCoroutineContext.INSTANCE);
            Check.cancel(scope, null);
            return scope;
        }
    }
}
