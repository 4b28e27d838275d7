/*
 * Message with a name, label, timestamp, float value, score and a repeated item list, where
 * presence of each scalar is tracked by one bit in zzb. Setters set the bit and store the value,
 * clear methods drop the bit and restore the default, and has methods test the bit. The item list
 * starts as the shared empty list and is swapped for a mutable copy before the first write.
 * dispatch answers numbered requests with a new message, a builder, the default instance, schema
 * info or a parser created once.
 */
package unnamed;

import java.util.ArrayList;

public final class EventMessage extends LiteMessage {
    /**
     * Created lazily inside dispatch under the class lock; volatile so a thread reading it outside
     * the lock sees the fully built parser.
     */
    private static volatile MessageParser PARSER;
    /**
     * Shared prototype, registered at class load, that supplies default values, builders and the
     * parser.
     */
    private static final EventMessage DEFAULT_INSTANCE = new EventMessage();
    // Field names are kept as they are resolved by name from the message schema
    private int zzb;
    /**
     * Presence bits of zzb: 1 name (zze), 2 label (zzf), 4 timestamp (zzg), 8 float value (zzh),
     * 16 score (zzi).
     */
    private long zzg;
    private float zzh;
    private double zzi;
    private String zze = "";
    private String zzf = "";
    /**
     * addItems and addAllItems replace this with a mutable copy before writing; clearItems puts
     * the shared empty list back.
     */
    private MessageList zzj = EmptyMessageList.INSTANCE;

    static {
        LiteMessage.registerDefault(EventMessage.class, DEFAULT_INSTANCE);
    }

    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) DEFAULT_INSTANCE.makeBuilder();
    }

    public final double getScore() {
        return this.zzi;
    }

    public final MessageList getItems() {
        return this.zzj;
    }

    public final int getItemsCount() {
        return this.zzj.size();
    }

    public final void setName(final String value) {
        // getClass() throws NullPointerException on null before the bit or field changes, so a
        // null name leaves the message as it was.
        value.getClass();
        this.zzb |= 1;
        this.zze = value;
    }

    public final void setLabel(final String value) {
        value.getClass();
        this.zzb |= 2;
        this.zzf = value;
    }

    public final void clearLabel() {
        // -3 is ~2, so only the label bit is cleared, and the label takes the default instance's
        // value.
        this.zzb &= -3;
        this.zzf = DEFAULT_INSTANCE.zzf;
    }

    public final void setTimestamp(final long value) {
        this.zzb |= 4;
        this.zzg = value;
    }

    public final void clearTimestamp() {
        // -5 is ~4, so only the timestamp bit is cleared.
        this.zzb &= -5;
        this.zzg = 0L;
    }

    public final void setScore(final double value) {
        this.zzb |= 16;
        this.zzi = value;
    }

    public final void clearScore() {
        // -17 is ~16, so only the score bit is cleared.
        this.zzb &= -17;
        this.zzi = 0.0;
    }

    public final void addItems(final EventMessage value) {
        MessageList current = this.zzj;
        // A list not flagged mutable is copied and the copy stored before the add, so the shared
        // empty list is not written to.
        if (!((BaseMessageList) current).mutable) {
            current = MessageLists.mutableCopy(current);
            this.zzj = current;
        }
        current.add(value);
    }

    public final void addAllItems(final ArrayList values) {
        MessageList current = this.zzj;
        if (!((BaseMessageList) current).mutable) {
            current = MessageLists.mutableCopy(current);
            this.zzj = current;
        }
        // Same copy step as addItems, then values and the list go to MessageHelper.addAll.
        MessageHelper.addAll(values, current);
    }

    public final void clearItems() {
        this.zzj = EmptyMessageList.INSTANCE;
    }

    @Override
    public final Object dispatch(int method) {
        // Codes shift down by one: 1 returns the byte 1, 3 the schema info, 4 a new empty message,
        // 5 a builder from the default, 6 the default instance and 7 the parser; other codes
        // throw.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            // The unlocked read serves the common case; the second read inside
                            // synchronized keeps two threads from each creating and storing a
                            // parser.
                            MessageParser parser = EventMessage.PARSER;
                            if (parser == null) {
                                MessageParser created;
                                synchronized (EventMessage.class) {
                                    created = EventMessage.PARSER;
                                    if (created == null) {
                                        created = new DefaultParser(EventMessage.DEFAULT_INSTANCE);
                                        EventMessage.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return EventMessage.DEFAULT_INSTANCE;
                    }
                    return new EventMessageBuilder(EventMessage.DEFAULT_INSTANCE);
                }
                return new EventMessage();
            }
            Object[] fields = {"", "", "", "", "", "", "", EventMessage.class};
            EventMessage defaultInstance = EventMessage.DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public final boolean hasName() {
        return (this.zzb & 1) != 0;
    }

    public final String getName() {
        return this.zze;
    }

    public final boolean hasLabel() {
        return (this.zzb & 2) != 0;
    }

    public final String getLabel() {
        return this.zzf;
    }

    public final boolean hasTimestamp() {
        return (this.zzb & 4) != 0;
    }

    public final long getTimestamp() {
        return this.zzg;
    }

    public final boolean hasFloatValue() {
        return (this.zzb & 8) != 0;
    }

    public final float getFloatValue() {
        return this.zzh;
    }

    public final boolean hasScore() {
        return (this.zzb & 16) != 0;
    }
}
