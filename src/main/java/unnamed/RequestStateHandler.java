/*
 * A callback whose behaviour depends on the constructor that built it. The constants-only form
 * passes its MediaConstants to a StateListener, while the two-argument form patches a track
 * output's held format with the constants' delay and padding.
 */
package unnamed;

public final class RequestStateHandler implements ValueCallback {
    public final byte kind;
    public final MediaConstants constants;

    public RequestStateHandler(MediaConstants mediaConstants) {
        kind = 1;
        constants = mediaConstants;
    }

    public RequestStateHandler(EventContext context, MediaConstants constants) {
        kind = 0;
        this.constants = constants;
    }

    @Override
    public final void invoke(Object p) {
        byte kind = this.kind;
        MediaConstants constants = this.constants;
        switch (kind) {
            case 0:
                TrackOutputTarget builder = (TrackOutputTarget) p;
                ValueTriple formatInfo = ((TrackOutputImpl) builder).formatHolder;
                if (formatInfo != null) {
                    TrackFormat format = (TrackFormat) formatInfo.first;
                    // Only a format whose delay is -1 is rebuilt. The new ValueTriple keeps the
                    // other two parts and replaces the held triple, so a delay that is already set
                    // is never overwritten.
                    if (format.delay == -1) {
                        TrackFormatBuilder l = format.buildUpon();
                        l.delay = constants.delay;
                        l.padding = constants.padding;
                        ValueTriple mediaConstants = new ValueTriple(new TrackFormat(l), formatInfo.second, (String) formatInfo.third, (byte) 6);
                        ((TrackOutputImpl) builder).formatHolder = mediaConstants;
                    }
                }
                int whatsInTheBox = constants.delay;
                return;
            default:
                ((StateListener) p).onStateChanged(constants);
                return;
        }
    }
}
