/*
 * Defines a lite protobuf-style message. One default instance is created and registered when the
 * class loads, and the parser is created lazily, only once. Presence of scalar fields is tracked
 * as bits in bitField. The item list is shared and immutable until the first write, which makes a
 * mutable copy.
 */
package unnamed;

import java.util.List;

public final class RepeatedEventMessage extends LiteProtoMessage {
    private static final RepeatedEventMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private boolean active;
    private String name = "";
    private DetailsMessage details;
    private boolean finished;
    private boolean pinned;
    private ProtoList items;
    private static volatile ProtoParser PARSER;
    private boolean enabled;

    @Override
    public final Object dynamicMethod(int method) {
        // The method code is shifted down by one and dispatched: 0 returns 1, 2 returns the field
        // layout info, 3 a new instance, 4 a builder over the default, 5 the default instance, and
        // 6 the parser. For example, code 7 gives index 6, the parser. Any other index ends in a
        // throw.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            } else {
                                ProtoParser parser = PARSER;
                                // Double-checked creation: the volatile field is read again inside
                                // the lock, so two threads racing here still end up with one
                                // parser.
                                if (parser == null) {
                                    synchronized (RepeatedEventMessage.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new DefaultProtoParser(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new RepeatedEventMessageBuilder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new RepeatedEventMessage();
                }
            } else {
                Object[] objects = new Object[]{"", "", "", "", ItemMessage.class, "", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
        } else {
            return (byte) 1;
        }
    }

    public static RepeatedEventMessageBuilder newBuilder() {
        return (RepeatedEventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean isFinished() {
        return finished;
    }

    public final boolean hasEndTime() {
        // Presence is read from bit 0x40 of bitField; clearing or setting happens elsewhere.
        return (bitField & 0x00000040) != 0;
    }

    public final boolean isPinned() {
        return pinned;
    }

    public final void setName(String value) {
        // Bit 0x02 records that the name was set, alongside the value.
        bitField |= 0x00000002;
        name = value;
    }

    public final void setItem(int index, ItemMessage item) {
        ProtoList target;
        ProtoList current = items;
        // Copy-on-write: a list that is not mutable, such as the shared empty list, is copied
        // before the set, so other messages sharing it are not changed.
        if (!((AbstractProtoList) current).mutable)
            target = ProtoLists.mutableCopy(current);
        else
            target = current;
        items = target;
        target.set(index, item);
    }

    public final boolean hasCount() {
        return (bitField & 1) != 0;
    }

    public final int getCount() {
        return count;
    }

    public final String getName() {
        return name;
    }

    public final List getItemList() {
        return items;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final ItemMessage getItem(int index) {
        return (ItemMessage) items.get(index);
    }

    public final boolean hasOwner() {
        return (bitField & 8) != 0;
    }

    public final DetailsMessage getDetails() {
        DetailsMessage result = this.details;
        // An unset details field yields the details default instance, never null.
        if (result == null)
            result = DetailsMessage.getDefaultInstance();

        return result;
    }

    public final boolean isActive() {
        return active;
    }

    static {
        RepeatedEventMessage defaultInstance = new RepeatedEventMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteProtoMessage.registerDefault(RepeatedEventMessage.class, defaultInstance);
    }

    public RepeatedEventMessage() {
        // Every new message starts with the shared empty list, and a write replaces it with a copy
        // first.
        ProtoList emptyList = ProtoArrayList.EMPTY;
        items = emptyList;
    }
}
