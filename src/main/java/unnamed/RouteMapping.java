/*
 * Message type with source and target payloads and an integer kind. Its static setters record each
 * assignment as a bit in flags. handleMethod maps framework operation numbers to results, and
 * newBuilder works through the registered default instance.
 */
package unnamed;

public final class RouteMapping extends BuilderOwner {
    private static final RouteMapping DEFAULT_INSTANCE;
    private int flags;
    private Payload source_;
    private Payload target_;
    private int kind_;

    public static RouteMappingBuilder newBuilder() {
        return (RouteMappingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object handleMethod(int i) {
        // After subtracting one: 0 returns the byte 1, 2 the schema info, 3 a new instance, 4 a
        // builder over the default instance, and 5 the default instance. Any other value,
        // including 1, throws NullPointerException through throw null.
        i -= 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new RouteMappingBuilder(DEFAULT_INSTANCE);
                }
                return new RouteMapping();
            }
            return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", KindVerifier.INSTANCE});
        }
        return (byte) 1;
    }

    public static void setSource(RouteMapping routeMapping, Payload payload) {
        routeMapping.source_ = payload;
        // Bits 1, 2 and 4 mark source, target and kind as set, so flags is 7 once all three
        // setters have run.
        routeMapping.flags |= 1;
    }

    public static void setTarget(RouteMapping routeMapping, Payload payload) {
        routeMapping.target_ = payload;
        routeMapping.flags |= 2;
    }

    public static void setKind(RouteMapping routeMapping, int i) {
        // The stored kind is one less than the argument; for example, setKind(m, 3) stores 2.
        routeMapping.kind_ = i - 1;
        routeMapping.flags |= 4;
    }

    static {
        DEFAULT_INSTANCE = new RouteMapping();
        BuilderOwner.registerDefaultInstance(RouteMapping.class, DEFAULT_INSTANCE);
    }
}
