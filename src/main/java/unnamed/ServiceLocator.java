package unnamed;

public final class ServiceLocator {
    public static final ThreadLocal instanceCache = new ThreadLocal();
    public final CachedService cachedService;
    public final ServiceInstance defaultInstance;

    public ServiceLocator(ServiceInstance serviceInstance) {
        // A null instance is rejected here with the given message.
        SharedHelpers.checkNotNullMessage(serviceInstance, "defaultInstance cannot be null");
        this.defaultInstance = serviceInstance;
        // Service 7 is fetched once and cached. The instance must be a ServiceProvider, or the
        // cast fails.
        this.cachedService = (CachedService) ((ServiceProvider) serviceInstance).getService(7);
    }
}
