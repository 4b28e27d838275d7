/*
 * Holds a label string and an optional ConfigPayload in an m2g-based message. Loading the class
 * creates the shared DEFAULT_INSTANCE and registers it with m2g, and parseFrom and newBuilder both
 * start from that instance. d() answers numbered requests for new instances, builders, field info,
 * the default and the parser.
 */
package unnamed;

import java.util.Objects;

public final class LabelConfig extends m2g {
    private static final LabelConfig DEFAULT_INSTANCE;
    private static volatile g3g PARSER = null;
    private int bitField0;
    private ConfigPayload config;
    private String label_ = "";

    static {
        LabelConfig labelConfig = new LabelConfig();
        DEFAULT_INSTANCE = labelConfig;
        m2g.l(LabelConfig.class, labelConfig);
    }

    public static LabelConfig parseFrom(u1g data, g2g extensionRegistry) throws w2g {
        return (LabelConfig) m2g.h(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setLabel(LabelConfig config, String label) {
        Objects.requireNonNull(label);
        config.label_ = label;
    }

    public static void setConfig(LabelConfig config, ConfigPayload payload) {
        Objects.requireNonNull(payload);
        config.config = payload;
        // Bit 1 of bitField0 records that config was set; setLabel sets no bit.
        config.bitField0 |= 1;
    }

    public static LabelConfigBuilder newBuilder() {
        return (LabelConfigBuilder) DEFAULT_INSTANCE.o();
    }

    public static LabelConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object d(int method) {
        // The request number is mapped through qdh.a before the switch, so the case labels are
        // entries of that table, not the raw argument; a value mapping outside 1 to 6 reaches
        // default and throws NullPointerException.
        switch (qdh.a[method - 1]) {
            case 1: {
                return new LabelConfig();
            }
            case 2: {
                return new LabelConfigBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                Object[] objectInfoFields = new Object[3];
                objectInfoFields[0] = "";
                objectInfoFields[1] = "";
                objectInfoFields[2] = "";
                String newMessageInfo = "";
                return new k3g(DEFAULT_INSTANCE, newMessageInfo, objectInfoFields);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so concurrent first callers create at most one l2g.
                g3g parser = PARSER;
                if (parser == null) {
                    synchronized (LabelConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new l2g();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            default: {
                throw null;
            }
        }
    }

    public final ConfigPayload getConfig() {
        // An unset config reads as ConfigPayload's default instance, never null.
        return this.config == null ? ConfigPayload.getDefaultInstance() : this.config;
    }

    public final String getLabel() {
        return this.label_;
    }
}
