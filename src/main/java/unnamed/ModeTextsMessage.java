/*
 * Generated-style message holding a mode number (zze), a flag (zzf), three strings defaulting to
 * "", and a presence bitmask (zzb). The has methods test single bits of zzb. q is the dispatch
 * point that kvf calls for the parser, the default instance, a builder, a new instance, the schema
 * or an initialisation byte. The static block registers the default instance with kvf.m.
 */
package unnamed;

public final class ModeTextsMessage extends kvf {
    private static final ModeTextsMessage defaultInstance;
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private int zze;
    private String zzg = "";
    private boolean zzf;
    private String zzh = "";
    private String zzi = "";
    private static volatile rxf parser;

    public static ModeTextsMessage getDefaultInstance() {
        return ModeTextsMessage.defaultInstance;
    }

    /**
     * Turns the stored mode into a 1-based number: stored 0 to 4 give 1 to 5. Any other stored
     * value leaves n2 at 0 and also yields 1. For example, zze = 3 returns 4 and zze = 9 returns
     * 1.
     */
    public final int getModeNumber() {
        final int mode = this.zze;
        int n = 1;
        int n2 = 0;
        switch (mode) {
            case 0: {
                n2 = 1;
                break;
            }
            default: {
                n2 = 0;
                break;
            }
            case 4: {
                n2 = 5;
                break;
            }
            case 3: {
                n2 = 4;
                break;
            }
            case 2: {
                n2 = 3;
                break;
            }
            case 1: {
                n2 = 2;
                break;
            }
        }
        if (n2 != 0) {
            n = n2;
        }
        return n;
    }

    @Override
    public final Object q(final int n) {
        // Dispatches on n minus one. Unlisted cases, such as n = 2, execute throw null, which
        // raises NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                // Double-checked lazy creation. The volatile field plus the re-read inside the
                // class lock ensure that only one hvf parser is published even under concurrent
                // first calls.
                rxf parser = ModeTextsMessage.parser;
                if (parser == null) {
                    synchronized (ModeTextsMessage.class) {
                        parser = ModeTextsMessage.parser;
                        if (parser == null) {
                            parser = new hvf(ModeTextsMessage.defaultInstance);
                            ModeTextsMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return ModeTextsMessage.defaultInstance;
            }
            case 4: {
                return new ModeTextsMessageBuilder(ModeTextsMessage.defaultInstance);
            }
            case 3: {
                return new ModeTextsMessage();
            }
            case 2: {
                // The schema arguments include ModeVerifier.INSTANCE, which goes to the schema
                // alongside the field names.
                return new vxf(ModeTextsMessage.defaultInstance, "", new Object[] { "", "", ModeVerifier.INSTANCE, "", "", "", "" });
            }
            case 0: {
                // n = 1 returns byte 1.
                return (byte)1;
            }
        }
    }

    public final boolean hasFirst() {
        // Bits 0x1 through 0x10 in zzb are independent presence flags, one for each of the five
        // has methods.
        return (this.zzb & 0x1) != 0x0;
    }

    public final boolean hasSecond() {
        return (this.zzb & 0x2) != 0x0;
    }

    public final boolean isFlagged() {
        return this.zzf;
    }

    public final boolean hasThird() {
        return (this.zzb & 0x4) != 0x0;
    }

    public final String getFirstText() {
        return this.zzg;
    }

    public final boolean hasFourth() {
        return (this.zzb & 0x8) != 0x0;
    }

    public final String getSecondText() {
        return this.zzh;
    }

    public final boolean hasFifth() {
        return (this.zzb & 0x10) != 0x0;
    }

    public final String getThirdText() {
        return this.zzi;
    }

    static {
        kvf.m(ModeTextsMessage.class, defaultInstance = new ModeTextsMessage());
    }
}
