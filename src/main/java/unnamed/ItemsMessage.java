/*
 * A generated-style message holding a title, an enabled flag, an item list, a kind code and
 * presence bits, created and parsed by LiteMessage through dynamicMethod. The static block
 * registers a shared default instance with LiteMessage, and dynamicMethod hands out new instances,
 * builders seeded from that default, the schema description and a lazily created parser. Reads go
 * through the getters and has-methods, which use the private fields at the end of the class.
 */
package unnamed;

public final class ItemsMessage extends LiteMessage
{
    private static final ItemsMessage DEFAULT_INSTANCE = new ItemsMessage();

    static
    {
        LiteMessage.registerDefaultInstance(ItemsMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemsMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Codes are shifted down by one before the switch; for example i = 7 becomes 6 and returns the
     * parser, i = 1 becomes 0 and returns byte 1, and codes with no case end in throw null, a
     * NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int i)
    {
        int method = i-1;
        switch(method)
        {
            case 3:
                return new ItemsMessage();

            case 0:
                return (byte) 1;

            case 4:
                return new ItemsMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 2:
                // The schema is built from the default instance and a field-info array that
                // includes EnumVerifiers.KIND.
                Object[] objs = new Object[]{"", "", EnumVerifiers.KIND, "", "", ""};

                ItemsMessage msg = DEFAULT_INSTANCE;

                return new MessageInfo(msg, "", objs);

            case 6:
                // Lazily created parser, double-checked under the class lock
                MessageParser parser = PARSER;

                if (parser == null)
                {
                    synchronized(ItemsMessage.class)
                    {
                        // PARSER is volatile, so this second read under the lock sees a parser
                        // already published by another thread and only one DefaultParser gets
                        // stored.
                        parser = PARSER;

                        if (parser == null)
                        {
                            MessageParser created = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = created;
                            parser = created;

                        }

                    }

                }

                return parser;

        }

        throw null;
    }

    /**
     * Presence bits in bitField0: 1 for id, 2 for title and 4 for description.
     */
    public final boolean hasId()
    {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasTitle()
    {
        return (this.bitField0 & 2) != 0;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final boolean hasDescription()
    {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    public final ProtoList getItems()
    {
        return this.items;
    }

    public final int getItemsCount()
    {
        return this.items.size();
    }

    /**
     * Maps stored kind 0 to 6 onto 1 to 7; any other stored value yields 0, which is then reported
     * as 1, so kind 9 and kind 0 both return 1.
     */
    public final int getNumber()
    {
        int number;

        switch (this.kind)
        {
            case 6:
            {
                number = 7;
                break;
            }
            case 5:
            {
                number = 6;
                break;
            }
            case 4:
            {
                number = 5;
                break;
            }
            case 3:
            {
                number = 4;
                break;
            }
            case 2:
            {
                number = 3;
                break;
            }
            case 1:
            {
                number = 2;
                break;
            }
            case 0:
            {
                number = 1;
                break;
            }
            default:
            {
                number = 0;
            }
        }

        if(number == 0)
        {
            return 1;
        }
        else
        {
            return number;
        }

    }

    private int bitField0;
    private boolean enabled;
    private ProtoList items = ProtoArrayList.EMPTY;
    private int kind;
    private String title = "";
    private static volatile MessageParser PARSER;
}
