package unnamed;

import app.MessagingService;

import kotlin.jvm.functions.Function0;

/**
 * The messaging service's lazies, by kind: 0 the push SDK's application bridge, 1 the token
 * receivers, 2 the token registry, each looked up in the dependency container.
 */
public final class ServiceInitializer implements Function0<Object> {
    private final MessagingService service;
    private final byte kind;

    public ServiceInitializer(MessagingService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Class<?> type;
        switch (kind) {
            case 0:
                type = PushSdkBridge.class;
                break;
            case 1:
                type = TokenReceivers.class;
                break;
            default:
                type = PushTokenRegistry.class;
                break;
        }
        return ArgumentValidator.resolve(type, ScopeResolver.scopeOf(service), null, null);
    }
}
