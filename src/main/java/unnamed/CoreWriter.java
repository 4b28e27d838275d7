/*
 * Builder that edits a CoreRecord. Each setter calls copyOnWrite first and then passes the value
 * to the record held in instance, cast to CoreRecord.
 */
package unnamed;

public final class CoreWriter extends BaseRequestBuilder {
    public final void setHeader(RecordHeader header) {
        // The same two-step order is kept in every setter: copyOnWrite comes before the record is
        // touched.
        this.copyOnWrite();
        ((CoreRecord) this.instance).setHeader(header);
    }

    public final void setStatus(RecordStatus status) {
        this.copyOnWrite();
        ((CoreRecord) this.instance).setStatus(status);
    }

    public final void setLabel(String label) {
        this.copyOnWrite();
        ((CoreRecord) this.instance).setLabel(label);
    }

    public final void setDetails(RecordDetails details) {
        this.copyOnWrite();
        ((CoreRecord) this.instance).setDetails(details);
    }

    public final void setExtras(RecordExtras extras) {
        this.copyOnWrite();
        ((CoreRecord) this.instance).setExtras(extras);
    }

    public final void setTag(String tag) {
        this.copyOnWrite();
        ((CoreRecord) this.instance).setTag(tag);
    }

    /**
     * The prototype is handed to the base builder, which supplies instance.
     */
    public CoreWriter(RecordBase prototype) {
        super(prototype);
    }
}
