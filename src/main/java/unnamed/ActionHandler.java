/*
 * Bundles many one-argument callbacks into one Function1, and the kind byte picks which one runs.
 * The callbacks flush plugins, build or adjust serializer configuration, convert between packed
 * longs and float pairs, test file-name strings, and check whether a held reference has been
 * cleared. The fifteen static instances cover kinds 0 to 14. invoke switches on kind, casts its
 * argument to the type that branch expects, and returns either a computed value or Unit.INSTANCE.
 */
package unnamed;

import com.amplitude.core.platform.DestinationPlugin;
import com.amplitude.core.platform.EventPlugin;
import com.amplitude.core.platform.Plugin;
import com.amplitude.core.platform.plugins.AmplitudeDestination;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionHandler extends Lambda implements Function1
{
    public static final ActionHandler FLUSH_ACTION;
    public static final ActionHandler PLUGIN_ACTION;
    public static final ActionHandler NOOP_ACTION;
    public static final ActionHandler LIST_ACTION;
    public static final ActionHandler SETUP_ACTION;
    public static final ActionHandler GUARD_ACTION;
    public static final ActionHandler UNPACK_ACTION;
    public static final ActionHandler PACK_ACTION;
    public static final ActionHandler TMP_SUFFIX_ACTION;
    public static final ActionHandler NOT_TMP_ACTION;
    public static final ActionHandler DRAW_ACTION;
    public static final ActionHandler ENABLE_ACTION;
    public static final ActionHandler ENABLE_BOTH_ACTION;
    public static final ActionHandler REF_ALIVE_ACTION;
    public static final ActionHandler REF_CLEARED_ACTION;
    /**
     * Selects the branch taken in invoke; kinds 15 to 18 and the default branch run only for
     * instances built with those bytes through a constructor.
     */
    public final byte kind;

    static
    {
        // Every shared instance takes exactly one argument, matching Function1.
        int arity = 1;
        FLUSH_ACTION = new ActionHandler(arity, (byte) 0);
        PLUGIN_ACTION = new ActionHandler(arity, (byte) 1);
        NOOP_ACTION = new ActionHandler(arity, (byte) 2);
        LIST_ACTION = new ActionHandler(arity, (byte) 3);
        SETUP_ACTION = new ActionHandler(arity, (byte) 4);
        GUARD_ACTION = new ActionHandler(arity, (byte) 5);
        UNPACK_ACTION = new ActionHandler(arity, (byte) 6);
        PACK_ACTION = new ActionHandler(arity, (byte) 7);
        TMP_SUFFIX_ACTION = new ActionHandler(arity, (byte) 8);
        NOT_TMP_ACTION = new ActionHandler(arity, (byte) 9);
        DRAW_ACTION = new ActionHandler(arity, (byte) 10);
        ENABLE_ACTION = new ActionHandler(arity, (byte) 11);
        ENABLE_BOTH_ACTION = new ActionHandler(arity, (byte) 12);
        REF_ALIVE_ACTION = new ActionHandler(arity, (byte) 13);
        REF_CLEARED_ACTION = new ActionHandler(arity, (byte) 14);
    }
    public ActionHandler(TaggedTask task, byte b)
    {
        // The Lambda arity is fixed at 1 here, and b becomes the kind that invoke switches on.
        super(1);
        this.kind = b;
    }
    @Override
    public final Object invoke(Object p0)
    {
        // Each branch casts p0 to its own expected type, so passing the wrong kind of object
        // throws ClassCastException; the getClass calls act as null checks that throw
        // NullPointerException on null input.
        switch (this.kind)
        {
            case 0:
            {
                // Plugins that are not EventPlugins are skipped. Only an EventPlugin that is an
                // AmplitudeDestination is flushed; any other EventPlugin is skipped.
                Plugin it = (Plugin) p0;
                it.getClass();
                EventPlugin plugin5 = null;
                if (it instanceof EventPlugin)
                {
                    plugin5 = (EventPlugin) it;
                }
                EventPlugin plugin = plugin5;
                if (plugin instanceof AmplitudeDestination)
                {
                    DestinationPlugin destination = (AmplitudeDestination) plugin;
                    // Hands a PluginTask of kind 1, wrapping the destination, to
                    // CoroutineLaunchKt.launch together with two values read from destination.h(),
                    // a null, and 2.
                    CoroutineLaunchKt.launch(destination.h().c, destination.h().f, null, new PluginTask(destination, null, (byte) 1), 2);
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                Plugin2 plugin4 = (Plugin2) p0;
                plugin4.getClass();
                FlushablePlugin flushAbleInt = null;
                if (plugin4 instanceof FlushablePlugin) {
                    flushAbleInt = (FlushablePlugin) plugin4;
                }
                // A plugin that is not a FlushablePlugin is left untouched, and Unit is still
                // returned.
                if (flushAbleInt != null) {
                    final FlushablePlugin flushAble = flushAbleInt;
                    flushAble.flush();
                }
                return Unit.INSTANCE;
            }
            case 2:
            {
                StoreAction action = (StoreAction) p0;
                // Ignores the action and returns null rather than Unit.INSTANCE.
                return null;
            }
            case 3:
            {
                ((List) p0).getClass();
                // Apart from the null check, the list's contents play no part; every call yields
                // the same EmptyValue.INSTANCE.
                return EmptyValue.INSTANCE;
            }
            case 4:
            {
                StateHolder4 configBuilder = (StateHolder4) p0;
                configBuilder.getClass();
                // Fresh maps are built on each call, so every invocation produces a new
                // SerialModule, and the only registration is the one for Object.
                final HashMap providersWithClass = new HashMap();
                final HashMap providersWithInterface = new HashMap();
                final HashMap contextualProviders = new HashMap();
                final HashMap polymorphicDefaultSerializerProviders = new HashMap();
                final HashMap polymorphicDefaultDeserializerProviders = new HashMap();
                KClassRef objectClass = ReflectionFactory.classRef(Object.class);
                // Wraps LIST_ACTION (kind 3), so the provider registered for Object is backed by
                // the callback that returns EmptyValue.INSTANCE for any argument list.
                ProviderWithArgs provider = new ProviderWithArgs(LIST_ACTION);
                ContextualProvider existing = (ContextualProvider) providersWithClass.get(objectClass);
                // Rejects a second, different provider for the same class; an equal provider may
                // be registered again.
                if (existing != null && !existing.equals(provider)) {
                    throw new SerializationError("Contextual serializer or serializer provider for " + objectClass + " already registered in this module", (byte) 3);
                }
                providersWithClass.put(objectClass, provider);
                // Records whether the class resolved through HttpStatusChecker.javaClass is an
                // interface and passes that flag as the last SerialModule argument.
                boolean z = HttpStatusChecker.javaClass(objectClass).isInterface();
                configBuilder.serializersModule = new SerialModule(providersWithClass, providersWithInterface, contextualProviders, polymorphicDefaultSerializerProviders, polymorphicDefaultDeserializerProviders, z);
                return Unit.INSTANCE;
            }
            case 5:
            {
                p0.getClass();
                // Any non-null argument ends in this exception, so this kind never returns
                // normally.
                final String message = "Dispatching while constructing your middleware is not allowed.\n                    Other middleware would not be applied to this dispatch.";
                throw new IllegalStateException(message);
            }
            case 6:
            {
                final long packedValue = ((PackedOffset) p0).packedValue;
                // The high 32 bits hold x and the low 32 bits hold y as raw float bits; for
                // example, 0x3F80000040000000 gives x = 1.0f and y = 2.0f.
                float x = Float.intBitsToFloat((int) (packedValue >> 32));
                float y = Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
                return new FloatVector2(x, y);
            }
            case 7:
            {
                FloatVector2 it2 = (FloatVector2) p0;
                // Packs x and y through CommonUtils5.packFloats into the long that PackedOffset
                // stores, the layout case 6 reads back.
                long packed = CommonUtils5.packFloats(it2.x, it2.y);
                return new PackedOffset(packed);
            }
            case 8:
            {
                String it3 = (String) p0;
                it3.getClass();
                // Returns the Boolean result of testing the string against ".tmp" with the final
                // flag false.
                return kotlin.text.c.m(it3, ".tmp", false);
            }
            case 9:
            {
                String it4 = (String) p0;
                it4.getClass();
                boolean z = true;
                // Returns true only when both the ".tmp" test and the ".properties" test are
                // false; a match on either gives false.
                if (!kotlin.text.c.m(it4, ".tmp", false) && !kotlin.text.c.m(it4, ".properties", false)) {
                    return z;
                }
                return false;
            }
            case 10:
            {
                DrawScope drawScope = (DrawScope) p0;
                // Receives a DrawScope and draws nothing.
                return Unit.INSTANCE;
            }
            case 11:
            {
                StateHolder4 configBuilder2 = (StateHolder4) p0;
                configBuilder2.getClass();
                // Only encodeDefaults is changed; other builder settings stay as they were.
                configBuilder2.encodeDefaults = true;
                return Unit.INSTANCE;
            }
            case 12:
            {
                StateHolder4 configBuilder3 = (StateHolder4) p0;
                configBuilder3.getClass();
                // Both flags are set together on the same builder.
                configBuilder3.ignoreUnknownKeys = true;
                configBuilder3.isLenient = true;
                return Unit.INSTANCE;
            }
            case 13:
            {
                ConfigListener it5 = (ConfigListener) p0;
                it5.getClass();
                // True once the referent has been cleared and get returns null, false while it is
                // still reachable.
                return !(it5.reference.get() != null);
            }
            case 14:
            {
                ListenerTwo it6 = (ListenerTwo) p0;
                it6.getClass();
                // Same test as kind 13, applied to a ListenerTwo.
                return it6.reference.get() == null;
            }
            case 15:
            {
                Plugin plugin2 = (Plugin) p0;
                plugin2.getClass();
                // Kinds 15 to 17 only null-check a Plugin before returning Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 16:
            {
                Plugin plugin3 = (Plugin) p0;
                plugin3.getClass();
                return Unit.INSTANCE;
            }
            case 17:
            {
                Plugin plugin2 = (Plugin) p0;
                plugin2.getClass();
                return Unit.INSTANCE;
            }
            case 18:
            {
                Plugin2 plugin4 = (Plugin2) p0;
                // For kind 18 and any unlisted kind, the result is Unit.INSTANCE whether or not
                // the plugin is a ContextAwarePlugin.
                if (plugin4 instanceof ContextAwarePlugin) {
                    final ContextAwarePlugin contextPlugin = (ContextAwarePlugin) plugin4;
                }
                return Unit.INSTANCE;
            }
            default:
            {
                Plugin2 plugin4 = (Plugin2) p0;
                if (plugin4 instanceof ContextAwarePlugin) {
                    final ContextAwarePlugin contextPlugin = (ContextAwarePlugin) plugin4;
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor that the static block uses for every shared instance.
     */
    public ActionHandler(int arity, byte kind)
    {
        super(arity);
        this.kind = kind;
    }
}
