/*
 * A suspending block that sets up the CustomerIO SDK for the user state's application without ever
 * suspending. It builds an in-app messaging config for the US region and a config builder holding
 * a device module and the in-app module. Under a lock, it creates the DataPipelines singleton only
 * if none exists. It then registers every module in a shared map, initializes each one in map
 * order, and returns the singleton.
 */
package unnamed;

import io.customer.messaginginapp.MessagingInAppModuleConfig;
import io.customer.messaginginapp.ModuleMessagingInApp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.logging.Logger;

public final class SdkInitializationCoroutine extends SuspendLambda implements Function2
{
    public final AnalyticsUserState userState;

    public SdkInitializationCoroutine(final AnalyticsUserState userState, final Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.userState = userState;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SdkInitializationCoroutine(this.userState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each invoke runs a fresh copy made by create, resumed with Unit.
        return ((SdkInitializationCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedHelpers.throwIfFailure(o);
        final UsDataRegion region = UsDataRegion.INSTANCE;
        final MessagingInAppModuleConfig build = new MessagingInAppModuleConfig.Builder("", region).build();
        final KeyedHelper lock = DataPipelines.lock;
        final ConfigBuilder configBuilder = new ConfigBuilder(this.userState.application);
        configBuilder.settings = region;
        final DeviceModule deviceModule = new DeviceModule();
        configBuilder.modules.add(deviceModule);
        final ModuleMessagingInApp inAppModule = new ModuleMessagingInApp(build);
        configBuilder.modules.add(inAppModule);
        // The builder's fields are read after both modules are added; only settings was changed
        // from the builder defaults.
        final SdkLogLevel logLevel = configBuilder.logLevel;
        final DataRegion settings = configBuilder.settings;
        final byte batchSize = configBuilder.batchSize;
        final byte retryLimit = configBuilder.retryLimit;
        final ExclusionConfig excluded = configBuilder.excluded;
        final boolean trackingEnabled = configBuilder.trackingEnabled;
        final boolean autoTrack = configBuilder.autoTrack;
        final boolean inAppEnabled = configBuilder.inAppEnabled;
        final ExecutorConfig executor = configBuilder.executor;
        final Iterable modules = CollectionsKt.k0(configBuilder.modules);
        // getClass null-checks each value before it is used.
        logLevel.getClass();
        settings.getClass();
        excluded.getClass();
        executor.getClass();
        modules.getClass();
        final ComponentContainer container = ComponentContainer.shared;
        final Repository repository = container.repository();
        final LinkedHashMap registeredModules = ComponentContainer.modules;
        final LoggerHolder loggerHolder = ComponentExtensions.loggerHolder(container);
        ((LoggerImpl)container.logger()).logLevel = logLevel;
        ((LoggerImpl)loggerHolder.logger).log(SdkLogLevel.DEBUG, "Creating new instance of CustomerIO SDK version: 4.22.0...", "Init");
        final SdkConfig sdkConfig = new SdkConfig(settings, batchSize, retryLimit, excluded, trackingEnabled, autoTrack, inAppEnabled, executor);
        DataPipelines instance;
        // The lock makes the check and the creation one step, so concurrent runs create at most
        // one instance. When an instance already exists, it logs an error and reuses that
        // instance.
        synchronized (lock) {
            final LoggerHolder lockedLoggerHolder = ComponentExtensions.loggerHolder(container);
            instance = DataPipelines.instance;
            if (instance != null) {
                final Logger logger = lockedLoggerHolder.logger;
                new IllegalStateException("CustomerIO SDK already initialized");
                ((LoggerImpl)logger).log(SdkLogLevel.ERROR, "CustomerIO instance is already initialized, skipping the initialization", "Init");
            }
            else {
                // A registered factory is only used when it takes exactly one argument.
                final Object registered = ((ConcurrentHashMap)container.primary).get("AnalyticsFactory");
                // The primary registry is checked first and the fallback second. When neither
                // holds a one-argument function, analytics is null.
                Function1 factory = (Function1)(!TypeChecks.isFunctionOfArity(1, registered) ? null : registered);
                if (factory == null) {
                    final Object fallback = ((ConcurrentHashMap)container.fallback).get("AnalyticsFactory");
                    factory = (Function1)(!TypeChecks.isFunctionOfArity(1, fallback) ? null : fallback);
                }
                final BookStore analytics = factory != null ? (BookStore)factory.invoke(sdkConfig) : null;
                instance = new DataPipelines(repository, sdkConfig, analytics);
                DataPipelines.instance = instance;
            }
        }
        // registeredModules keeps insertion order, which decides the initialization order below.
        registeredModules.put("DataPipelines", instance);
        final int expectedCapacity = MapSizing.capacityFor(CollectionSizing.sizeOrDefault(modules, 10));
        // The map capacity is derived from the module count, using 10 when the size is unknown,
        // and is never below 16.
        final int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
        final Map modulesByName = new LinkedHashMap<>(capacity);
        for (final Object module : modules) {
            // If two modules share a name, the later one replaces the earlier value in the map.
            modulesByName.put(((ModuleEntry)module).getModuleName(), module);
        }
        registeredModules.putAll(modulesByName);
        // This iterates the whole shared map, so entries that were already present before this
        // call are initialized as well.
        for (final Map.Entry entry : (Set<Map.Entry>)registeredModules.entrySet()) {
            final ModuleEntry moduleEntry = (ModuleEntry)entry.getValue();
            moduleEntry.getClass();
            final Logger debugLogger = loggerHolder.logger;
            final String initializingMessage = "Initializing SDK module " + moduleEntry.getModuleName() + " with config: " + moduleEntry.getModuleConfig() + "...";
            ((LoggerImpl)debugLogger).log(SdkLogLevel.DEBUG, initializingMessage, "Init");
            moduleEntry.initialize();
            final Logger infoLogger = loggerHolder.logger;
            final String readyMessage = ArgumentValidator.format("CustomerIO ", moduleEntry.getModuleName(), " module is initialized and ready to use");
            ((LoggerImpl)infoLogger).log(SdkLogLevel.INFO, readyMessage, "Init");
        }
        ((LoggerImpl)loggerHolder.logger).log(SdkLogLevel.INFO, "CustomerIO SDK is initialized and ready to use", "Init");
        final DataPipelines current = DataPipelines.instance;
        // Returns the singleton, whether it was created here or already existed.
        if (current != null) {
            return current;
        }
        CoroutineErrors.fail("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.");
        return null;
    }
}
