/*
 * Carries one timestamp into three callback shapes: handing it to a TimestampConsumer, pairing it
 * with the first column of a cursor row, and forwarding it as an event to an audio renderer's
 * dispatcher. Each entry point works on its own, and the final timestamp field is the only thing
 * they share.
 */
package unnamed;

import android.database.Cursor;
import android.os.Handler;

public final class TimestampCallback implements ValueConsumer, ValueFunction, EventInvoker
{
    public final long timestamp;

    public TimestampCallback(long timestamp)
    {
        this.timestamp = timestamp;
    }

    @Override
    public void accept(Object value)
    {
        ((TimestampConsumer)value).onTimestamp(timestamp);
    }

    @Override
    public Object apply(Object cursorObj)
    {
        final Cursor result = (Cursor) cursorObj;
        // The result of moveToNext is not checked, so the cursor must still have a row; getLong(0)
        // reads that row's first column.
        result.moveToNext();
        long localPackageId = result.getLong(0);
        return new LongPair2(localPackageId, timestamp);
    }

    @Override
    public void invoke(Object event)
    {
        AudioTrackSession session = (AudioTrackSession) event;
        AudioOutput owner = session.output;

        // Only the session that is still the output's current one is forwarded; events from a
        // replaced session are dropped.
        if (session == owner.currentSession)
        {
            OutputListener oldMediaClockTimestamp = owner.listener;
            if (oldMediaClockTimestamp != null)
            {
                AudioRenderer renderer = (AudioRenderer) oldMediaClockTimestamp.target;
                renderer.discontinuityAllowed = true;

                CallbackDispatcher listener = renderer.eventDispatcher;
                Handler handler = listener.handler;
                // With no handler, no event is posted, although discontinuityAllowed has already
                // been set.
                if (handler != null)
                {
                    handler.post(new TimestampEvent(listener, this.timestamp));
                }
            }
        }
    }
}
