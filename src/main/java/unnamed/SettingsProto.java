/*
 * Message holding settings fields. One shared default instance is built and registered when the
 * class loads. parseFrom decodes a file stream against that default, and dynamicMethod supplies
 * schema info, new instances and builders on request. Presence of some fields is tracked by bits
 * in bitField0_.
 */
package unnamed;

import java.io.FileInputStream;

public final class SettingsProto extends ProtoMessage {
    private static final ValueConverter ENTRY_CONVERTER = new VariantConverter((byte) 8);
    private static final SettingsProto DEFAULT_INSTANCE;
    /**
     * Presence bits as used below: 1 for payload, 8 for duration, 0x10 for limits.
     */
    private int bitField0_;
    private boolean enabled_;
    private long durationMillis_;
    private ConfigMessage limits_;
    private boolean autoUpdate_;
    private boolean wifiOnly_;
    private SubConfig subConfig_;
    private boolean darkMode_;
    private ByteData payload_;
    private String name_;
    private MessageList items_;
    private MessageList extraItems_;
    private IntList entries_;

    static {
        // The default has to exist before registration, since parseFrom and newBuilder both start
        // from it.
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        ProtoMessage.registerDefault(SettingsProto.class, settingsProto);
    }

    public SettingsProto() {
        ByteData emptyData = ByteData.EMPTY;
        this.payload_ = emptyData;
        this.name_ = "";
        this.items_ = ArrayMessageList.EMPTY;
        // Both item lists start as the same shared empty list object.
        this.extraItems_ = this.items_;
        this.entries_ = ArrayIntList.EMPTY;
    }

    public static SettingsProto parseFrom(FileInputStream fileInputStream, ExtensionTable extensionTable) throws ProtoParseException {
        ProtoMessage message = ProtoMessage.parse(DEFAULT_INSTANCE, CodedInput.newInstance(fileInputStream), extensionTable);
        // The parsed message goes through the initialization check before it is cast and returned.
        ProtoMessage.ensureInitialized(message);
        return (SettingsProto) message;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getAutoUpdate() {
        return this.autoUpdate_;
    }

    public final boolean getWifiOnly() {
        return this.wifiOnly_;
    }

    /**
     * An unset sub-config reads as the SubConfig default instance rather than null; getLimits
     * behaves the same way.
     */
    public final SubConfig getSubConfig() {
        SubConfig subConfig = this.subConfig_;
        return subConfig == null ? SubConfig.getDefaultInstance() : subConfig;
    }

    public final boolean getDarkMode() {
        return this.darkMode_;
    }

    public final void setDurationMillis(long durationMillis) {
        // Marks duration as present through bit 8 together with the value; getDurationMillis
        // returns the field without consulting this bit.
        this.bitField0_ |= 8;
        this.durationMillis_ = durationMillis;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted down by one: 3 yields schema info, 4 a fresh empty message, 5 a
        // builder over the default, and any other value null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", EntryVerifier.INSTANCE, "", "", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final boolean hasPayload() {
        return (this.bitField0_ & 1) != 0;
    }

    public final ByteData getPayload() {
        return this.payload_;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final String getName() {
        return this.name_;
    }

    public final long getDurationMillis() {
        return this.durationMillis_;
    }

    public final MessageList getItemsList() {
        return this.items_;
    }

    public final MessageList getExtraItemsList() {
        return this.extraItems_;
    }

    /**
     * A new ConvertedList wrapper is built over entries_ on every call.
     */
    public final ConvertedList getEntriesList() {
        return new ConvertedList(this.entries_);
    }

    public final boolean hasLimits() {
        return (this.bitField0_ & 0x10) != 0;
    }

    public final ConfigMessage getLimits() {
        ConfigMessage limits = this.limits_;
        return limits == null ? ConfigMessage.getDefaultInstance() : limits;
    }
}
