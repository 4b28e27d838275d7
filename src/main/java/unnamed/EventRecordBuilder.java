/*
 * Builder that fills the EventRecord held in dd5's field b. Each setter calls g() first and only
 * then writes the header, body or result into that record, so that order must be kept when adding
 * setters.
 */
package unnamed;

public final class EventRecordBuilder extends dd5 {
    public final void setHeader(final RecordHeader header) {
        this.g();
        ((EventRecord)this.b).setHeader(header);
    }

    public final void setBody(final RecordBody body) {
        this.g();
        ((EventRecord)this.b).setBody(body);
    }

    public final void setResult(final ResultValue resultValue) {
        this.g();
        ((EventRecord)this.b).setResult(resultValue);
    }

    public EventRecordBuilder(final hd5 defaultInstance) {
        super(defaultInstance);
    }
}
