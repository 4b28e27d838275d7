/*
 * Generated message class: the zz fields hold the data, with zzb as a presence bitmask read by the
 * has methods. One default instance, zzw, is registered in the static block and backs
 * getDefaultInstance, newBuilder and q. q answers requests by number with a new instance, a
 * builder, the default instance, a parser created once, or a schema object built from a descriptor
 * array.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage2 extends gbg {
    /**
     * Parser cache created on first request in q; volatile, so a thread reading it non-null also
     * sees the fully built object.
     */
    private static volatile ndg zzx;
    private static final ProtoMessage2 zzw = new ProtoMessage2();
    /**
     * Presence bits: 1 for hasEnabled, 2 for hasFlags, 0x80 for hasStatsInfo, 0x200 for
     * hasRangeInfo.
     */
    private int zzb;
    private long zze;
    private int zzg;
    private boolean zzl;
    private axg zzq;
    private vxg zzr;
    private myg zzs;
    private ayg zzt;
    private sxg zzu;
    private String zzf = "";
    /**
     * All list fields start as the same qdg.e value until a write or clear replaces them.
     */
    private acg zzh = qdg.e;
    private acg zzi = zzh;
    private acg zzj = zzh;
    private String zzk = "";
    private acg zzm = zzh;
    private acg zzn = zzh;
    private String zzo = "";
    private String zzp = "";
    private sbg zzv = ibg.e;

    static {
        gbg.m(ProtoMessage2.class, zzw);
    }

    public static kxg newBuilder() {
        return (kxg) zzw.h();
    }

    public static ProtoMessage2 getDefaultInstance() {
        return zzw;
    }

    public final int getLinkCount() {
        return zzm.size();
    }

    public final acg getExtraListList() {
        return zzn;
    }

    public final String getUrl() {
        return zzo;
    }

    public final boolean hasStatsInfo() {
        return (zzb & 0x80) != 0;
    }

    /**
     * Never returns null: an unset zzq falls back to axg.x().
     */
    public final axg getHeaderInfo() {
        axg info = this.zzq;
        return info == null ? axg.x() : info;
    }

    public final boolean hasRangeInfo() {
        return (zzb & 0x200) != 0;
    }

    /**
     * Never returns null: an unset zzs falls back to myg.t().
     */
    public final myg getStatsInfo() {
        myg info = this.zzs;
        return info == null ? myg.t() : info;
    }

    public final sbg getByteList() {
        return zzv;
    }

    /**
     * When the list's a flag is false, zzi is first replaced by n8g.i(list), and set then goes to
     * that replacement.
     */
    public final void setItem(int index, ixg value) {
        acg list = this.zzi;
        if (!((j9g) list).a) {
            list = n8g.i(list);
            this.zzi = list;
        }
        list.set(index, value);
    }

    /**
     * Clearing points the field back at the shared qdg.e value instead of changing the current
     * list.
     */
    public final void clearTagList() {
        zzj = qdg.e;
    }

    public final void clearLinkList() {
        zzm = qdg.e;
    }

    /**
     * Dispatches on i - 1: 0 returns byte 1, 2 a schema object, 3 a new instance, 4 a new builder,
     * 5 the default instance, 6 the parser; 1 and any other value throw NullPointerException. For
     * example, q(7) gives method 6, the parser.
     */
    @Override
    public final Object q(int i) {
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            // Double-checked creation: the read outside the lock skips locking
                            // once the parser exists, and the recheck inside it stops two threads
                            // each storing their own dbg.
                            ndg parser = ProtoMessage2.zzx;
                            if (parser == null) {
                                ndg created;
                                synchronized (ProtoMessage2.class) {
                                    created = ProtoMessage2.zzx;
                                    if (created == null) {
                                        created = new dbg(ProtoMessage2.zzw);
                                        ProtoMessage2.zzx = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return ProtoMessage2.zzw;
                    }
                    return new kxg(ProtoMessage2.zzw);
                }
                return new ProtoMessage2();
            }
            // Mixes string slots with the classes of nested types, handed to rdg together with the
            // default instance.
            Object[] os = {"", "", "", "", "", fyg.class, "", ixg.class, "", avg.class, "",
                    "", "", c3h.class, "", dxg.class, "", "", "", "", "", "", "", ""};
            ProtoMessage2 defaultInstance = ProtoMessage2.zzw;
            return new rdg(defaultInstance,
                    "",
                    os);
        }
        return (byte) 1;
    }

    public final boolean hasEnabled() {
        return (zzb & 1) != 0;
    }

    public final long getTimestamp() {
        return zze;
    }

    public final boolean hasFlags() {
        return (zzb & 2) != 0;
    }

    public final String getTitle() {
        return zzf;
    }

    public final acg getPkgList() {
        return zzh;
    }

    public final int getItemCount() {
        return zzi.size();
    }

    public final ixg getItem(int index) {
        return (ixg) zzi.get(index);
    }

    public final List getTagList() {
        return zzj;
    }

    public final acg getLinkList() {
        return zzm;
    }
}
