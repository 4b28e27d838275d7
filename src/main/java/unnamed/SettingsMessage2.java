/*
 * Holds a settings message with presence bits for its optional fields, two map fields and one
 * shared default instance. Each setter stores a value and sets that field's bit. Each clear method
 * removes the bit and copies the default instance's value back. The has methods read only the
 * bits, and dynamicMethod answers the base class's requests for the schema, new instances,
 * builders, the default instance and a lazily made parser.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessage {
    /**
     * Made on first request in dynamicMethod, with a second check inside a class lock. Because the
     * field is volatile, a parser stored here is visible to other threads.
     */
    private static volatile Parser PARSER;
    /**
     * Registered with GeneratedMessage in the static block. Its field values are what the clear
     * methods restore.
     */
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    /**
     * One bit per optional field: label 1, summary 2, url 4, timestamp 8, token 16, region 32,
     * locale 64, duration 128, tag 256.
     */
    private int presenceBits;
    private long timestamp;
    private long duration;
    private MutableFieldMap options = MutableFieldMap.emptyMap();
    private MutableFieldMap entries = MutableFieldMap.emptyMap();
    private String label = "";
    private String summary = "";
    private String url = "";
    private String token = "";
    private String region = "";
    private String locale = "";
    private String tag = "";

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final MutableFieldMap getOptionsList() {
        // When the current map reports it is not mutable, it is replaced by the result of
        // mutableCopy before being returned. The map handed out is then the one mutableCopy
        // produced.
        if (!this.options.isMutable()) {
            this.options = this.options.mutableCopy();
        }

        return this.options;
    }

    public final MutableFieldMap getEntriesList() {
        if (!this.entries.isMutable()) {
            this.entries = this.entries.mutableCopy();
        }

        return this.entries;
    }

    public final void setTag(String value) {
        // Setting any value, even one equal to the default, marks tag present.
        this.presenceBits |= 256;
        this.tag = value;
    }

    public final void clearTag() {
        // -257 is the complement of 256, so only the tag bit is cleared and the other presence
        // bits stay.
        this.presenceBits &= -257;
        this.tag = ((SettingsMessage2)DEFAULT_INSTANCE).tag;
    }

    public final boolean hasLabel() {
        // Presence comes from the bit alone. After setLabel with any value this is true, and after
        // clearLabel it is false.
        return (this.presenceBits & 1) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasSummary() {
        return (this.presenceBits & 2) != 0;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final boolean hasUrl() {
        return (this.presenceBits & 4) != 0;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean hasTimestamp() {
        return (this.presenceBits & 8) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasToken() {
        return (this.presenceBits & 16) != 0;
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean hasRegion() {
        return (this.presenceBits & 32) != 0;
    }

    public final String getRegion() {
        return this.region;
    }

    public final boolean hasLocale() {
        return (this.presenceBits & 64) != 0;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final boolean hasDuration() {
        return (this.presenceBits & 128) != 0;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final boolean hasTag() {
        return (this.presenceBits & 256) != 0;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * The value is stored as given, with no null check in this setter.
     */
    public final void setLabel(String value) {
        this.presenceBits |= 1;
        this.label = value;
    }

    public final void clearLabel() {
        this.presenceBits &= -2;
        this.label = ((SettingsMessage2)DEFAULT_INSTANCE).label;
    }

    public final void setSummary(String value) {
        this.presenceBits |= 2;
        this.summary = value;
    }

    public final void clearSummary() {
        this.presenceBits &= -3;
        this.summary = ((SettingsMessage2)DEFAULT_INSTANCE).summary;
    }

    public final void setUrl(String value) {
        this.presenceBits |= 4;
        this.url = value;
    }

    @Override
    public final Object dynamicMethod(int type) {
        // Request codes are shifted down by one. Code 1 returns the byte 1, 3 the schema info, 4 a
        // new message, 5 a new builder, 6 the default instance and 7 the parser. Code 2 and any
        // other code reach throw null, which throws NullPointerException.
        switch(type - 1) {
            case 0:
                return (byte)1;
            case 2:
                // The options and entries default entries sit at positions 10 and 12 of the field
                // info array handed to MessageSchemaInfo.
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", "", "", "", "", OptionsDefaultEntryHolder.defaultEntry, "", EntriesDefaultEntryHolder.defaultEntry,
                        ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked creation: the field is read once without the lock, then read
                // again under the class lock. Only one parser is stored even if two threads race
                // here.
                if (parser == null) {
                    Parser created;
                    synchronized (SettingsMessage2.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                throw null;
        }
    }

    public final void clearUrl() {
        this.presenceBits &= -5;
        this.url = ((SettingsMessage2)DEFAULT_INSTANCE).url;
    }

    public final void setTimestamp(long value) {
        this.presenceBits |= 8;
        this.timestamp = value;
    }

    public final void setToken(String value) {
        this.presenceBits |= 16;
        this.token = value;
    }

    public final void clearToken() {
        this.presenceBits &= -17;
        this.token = ((SettingsMessage2)DEFAULT_INSTANCE).token;
    }

    public final void setRegion(String value) {
        this.presenceBits |= 32;
        this.region = value;
    }

    public final void clearRegion() {
        this.presenceBits &= -33;
        this.region = ((SettingsMessage2)DEFAULT_INSTANCE).region;
    }

    public final void setLocale(String value) {
        this.presenceBits |= 64;
        this.locale = value;
    }

    public final void clearLocale() {
        this.presenceBits &= -65;
        this.locale = ((SettingsMessage2)DEFAULT_INSTANCE).locale;
    }

    public final void setDuration(long value) {
        this.presenceBits |= 128;
        this.duration = value;
    }
}
