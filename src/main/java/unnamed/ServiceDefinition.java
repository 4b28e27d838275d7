/*
 * A Function2 whose kind byte picks which object to build from a DiScope and its definition
 * parameters. Most kinds take one of three shapes: a new ChannelHolder around a fresh
 * EffectChannel, the channel of a ChannelHolder resolved from the scope, or a type that the
 * registry's factory creates from the scope's EffectChannel. Kind 9 builds JourneyData, kind 21
 * returns the scope's source, and kind 22 combines the channel with a CoordinatorCallback.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import project.journey.JourneyData;

public final class ServiceDefinition implements Function2 {
    /**
     * Fixed at construction, so each instance always produces the same kind of object.
     */
    public final byte kind;

    public ServiceDefinition(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object params) {
        DiScope scope = (DiScope)scopeArg;
        DefinitionParameters parameters = (DefinitionParameters)params;
        // Most branches call getClass() on scope and parameters first, so a null argument fails
        // with a NullPointerException. The resolve branches skip both checks, and kind 22 checks
        // only scope.
        switch (kind) {
            // Kinds 0, 3, 6, 10, 13, 16, 19 and 23 each build a new holder with its own
            // EffectChannel, so every call yields a distinct channel.
            case 0:
                {
                    scope.getClass();
                    parameters.getClass();
                    return new ChannelHolder(new EffectChannel());
                }
            case 1:
                {
                    // Kinds 1, 4, 7, 11, 14, 17, 20 and 24 resolve a ChannelHolder through
                    // EventTypes.resolve, with null for the last two arguments, and return only
                    // its channel.
                    ChannelHolder holder = (ChannelHolder)EventTypes.resolve(scope, parameters, ChannelHolder.class, null, null);
                    return holder.channel;
                }
            case 2:
                {
                    scope.getClass();
                    parameters.getClass();
                    // Kinds 2, 5, 8, 12, 15 and 18 and the default case fetch the EffectChannel
                    // from the scope. They pass it, wrapped in a one-element list, to the registry
                    // factory; only the requested class differs.
                    Object channel = scope.get(KotlinClasses.of(EffectChannel.class), null, null);
                    FactoryRegistry registry = (FactoryRegistry)scope.context.registry;
                    // The factory result is cast to the requested type, so a factory returning an
                    // object of another type raises a ClassCastException here.
                    return (EventEffectBase)registry.factory.create(KotlinClasses.of(EventEffectBase.class), FlowConverter.listOf(channel), null);
                }
            case 3:
                {
                    scope.getClass();
                    parameters.getClass();
                    return new ChannelHolder(new EffectChannel());
                }
            case 4:
                {
                    ChannelHolder holder = (ChannelHolder)EventTypes.resolve(scope, parameters, ChannelHolder.class, null, null);
                    return holder.channel;
                }
            case 5:
                {
                    scope.getClass();
                    parameters.getClass();
                    Object channel = scope.get(KotlinClasses.of(EffectChannel.class), null, null);
                    FactoryRegistry registry = (FactoryRegistry)scope.context.registry;
                    return (ChannelConsumer)registry.factory.create(KotlinClasses.of(ChannelConsumer.class), FlowConverter.listOf(channel), null);
                }
            case 6:
                {
                    scope.getClass();
                    parameters.getClass();
                    return new ChannelHolder(new EffectChannel());
                }
            case 7:
                {
                    ChannelHolder holder = (ChannelHolder)EventTypes.resolve(scope, parameters, ChannelHolder.class, null, null);
                    return holder.channel;
                }
            case 8:
                {
                    scope.getClass();
                    parameters.getClass();
                    Object channel = scope.get(KotlinClasses.of(EffectChannel.class), null, null);
                    FactoryRegistry registry = (FactoryRegistry)scope.context.registry;
                    return (ChannelObserver)registry.factory.create(KotlinClasses.of(ChannelObserver.class), FlowConverter.listOf(channel), null);
                }
            case 9:
                {
                    scope.getClass();
                    parameters.getClass();
                    // Kind 9 returns a new JourneyData on each call, built without anything from
                    // the scope.
                    return new JourneyData();
                }
            case 10:
                {
                    scope.getClass();
                    parameters.getClass();
                    return new ChannelHolder(new EffectChannel());
                }
            case 11:
                {
                    ChannelHolder holder = (ChannelHolder)EventTypes.resolve(scope, parameters, ChannelHolder.class, null, null);
                    return holder.channel;
                }
            case 12:
                {
                    scope.getClass();
                    parameters.getClass();
                    Object channel = scope.get(KotlinClasses.of(EffectChannel.class), null, null);
                    FactoryRegistry registry = (FactoryRegistry)scope.context.registry;
                    return (ChannelPresenter)registry.factory.create(KotlinClasses.of(ChannelPresenter.class), FlowConverter.listOf(channel), null);
                }
            case 13:
                {
                    scope.getClass();
                    parameters.getClass();
                    return new ChannelHolder(new EffectChannel());
                }
            case 14:
                {
                    ChannelHolder holder = (ChannelHolder)EventTypes.resolve(scope, parameters, ChannelHolder.class, null, null);
                    return holder.channel;
                }
            case 15:
                {
                    scope.getClass();
                    parameters.getClass();
                    Object channel = scope.get(KotlinClasses.of(EffectChannel.class), null, null);
                    FactoryRegistry registry = (FactoryRegistry)scope.context.registry;
                    return (ChannelHandler)registry.factory.create(KotlinClasses.of(ChannelHandler.class), FlowConverter.listOf(channel), null);
                }
            case 16:
                {
                    scope.getClass();
                    parameters.getClass();
                    return new ChannelHolder(new EffectChannel());
                }
            case 17:
                {
                    ChannelHolder holder = (ChannelHolder)EventTypes.resolve(scope, parameters, ChannelHolder.class, null, null);
                    return holder.channel;
                }
            case 18:
                {
                    scope.getClass();
                    parameters.getClass();
                    Object channel = scope.get(KotlinClasses.of(EffectChannel.class), null, null);
                    FactoryRegistry registry = (FactoryRegistry)scope.context.registry;
                    return (ChannelController)registry.factory.create(KotlinClasses.of(ChannelController.class), FlowConverter.listOf(channel), null);
                }
            case 19:
                {
                    scope.getClass();
                    parameters.getClass();
                    return new ChannelHolder(new EffectChannel());
                }
            case 20:
                {
                    ChannelHolder holder = (ChannelHolder)EventTypes.resolve(scope, parameters, ChannelHolder.class, null, null);
                    return holder.channel;
                }
            case 21:
                {
                    scope.getClass();
                    parameters.getClass();
                    Object source = scope.source;
                    // A source that is not a ScopeSource becomes null, and the getClass() call
                    // then fails with a NullPointerException instead of returning null.
                    ScopeSource component = (ScopeSource)(source instanceof ScopeSource ? source : null);
                    component.getClass();
                    return component;
                }
            case 22:
                {
                    scope.getClass();
                    // Kind 22 passes two scope lookups to the factory, in this order: the
                    // EffectChannel, then a CoordinatorCallback.
                    Object acc = scope.get(KotlinClasses.of(EffectChannel.class), null, null);
                    Object callback = scope.get(KotlinClasses.of(CoordinatorCallback.class), null, null);
                    FactoryRegistry registry = (FactoryRegistry)scope.context.registry;
                    return (CallbackCoordinator)registry.factory.create(KotlinClasses.of(CallbackCoordinator.class), FlowConverter.listOf(acc, callback), null);
                }
            case 23:
                {
                    scope.getClass();
                    parameters.getClass();
                    return new ChannelHolder(new EffectChannel());
                }
            case 24:
                {
                    ChannelHolder holder = (ChannelHolder)EventTypes.resolve(scope, parameters, ChannelHolder.class, null, null);
                    return holder.channel;
                }
            // Every kind not listed above, including 25 and negative bytes, lands here and builds
            // a ChannelCoordinator.
            default:
                {
                    scope.getClass();
                    parameters.getClass();
                    Object channel = scope.get(KotlinClasses.of(EffectChannel.class), null, null);
                    FactoryRegistry registry = (FactoryRegistry)scope.context.registry;
                    return (ChannelCoordinator)registry.factory.create(KotlinClasses.of(ChannelCoordinator.class), FlowConverter.listOf(channel), null);
                }
        }
    }
}
