/*
 * Turns a stream of motion events on one axis into flings of a NestedScrollView or RecyclerView.
 * handleMotion refreshes the cached minimum and maximum fling velocity whenever the event's
 * source, device or axis differs from the previous call. It feeds the event to a lazily obtained
 * VelocityTracker. Below API 34, for source 0x400000 events, it keeps a 20-slot ring of samples
 * per tracker in VelocityTrackers.fallbacks to derive axis 26 velocity. The velocity is scaled,
 * checked against the minimum, clamped and used to start a fling; lastFlingVelocity carries it
 * into the next direction check.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.Objects;

public final class FlingHelper {
    public final Context context;

    public final ScrollTarget scrollTarget;
    /**
     * Obtained on the first event with a finite minimum fling velocity. It is recycled and set to
     * null again once the minimum is Integer.MAX_VALUE.
     */
    public VelocityTracker velocityTracker;
    // axis of the last processed event
    public int axis = -1;
    // velocity of the last fling that was started, or 0 if none was
    public float lastFlingVelocity;
    public int source = -1;
    public int deviceId = -1;
    // minimum and maximum fling velocity for the current source, device and axis
    public final int[] flingLimits = new int[]
        {Integer.MAX_VALUE, 0};

    public FlingHelper(Context context, ScrollTarget scrollTarget) {
        this.context = context;
        this.scrollTarget = scrollTarget;
    }

    public final void handleMotion(MotionEvent motionEvent, int axis) {
        int source = motionEvent.getSource();
        int deviceId = motionEvent.getDeviceId();
        // Limits are looked up only when the event's source, device or axis differs from the
        // cached ones. The flag is kept because such a change also stops the running fling further
        // down.
        boolean configChanged = this.source != source
            || this.deviceId != deviceId
            || this.axis != axis;
        if (configChanged) {
            Context context = this.context;
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);

            int deviceId2 = motionEvent.getDeviceId();
            int source2 = motionEvent.getSource();
            // The minimum stays at Integer.MAX_VALUE in four cases: the device is unknown, it has
            // no motion range for this axis and source, the dimen resource is not found
            // (identifier 0), or its size is negative.
            int min = Integer.MAX_VALUE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                min = Api34Methods.getScaledMinimumFlingVelocity(viewConfiguration, deviceId2, axis, source2);
            } else {
                InputDevice device = InputDevice.getDevice(deviceId2);
                if (device != null && device.getMotionRange(axis, source2) != null) {
                    Resources resources = context.getResources();
                    // rotary encoders have their own minimum fling velocity
                    int identifier = (source2 != 0x400000 || axis != 0x1a) ? -1 : resources.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen", "android");
                    Objects.requireNonNull(viewConfiguration);
                    // An identifier of -1 marks any event outside the 0x400000 source and 0x1a
                    // axis pair; such events use the platform's scaled minimum fling velocity.
                    if (identifier == -1) {
                        min = viewConfiguration.getScaledMinimumFlingVelocity();
                    } else if (identifier != 0) {
                        int minSize = resources.getDimensionPixelSize(identifier);
                        if (minSize >= 0) {
                            min = minSize;
                        }
                    }
                }
            }
            flingLimits[0] = min;

            int deviceId3 = motionEvent.getDeviceId();
            int source3 = motionEvent.getSource();
            // The maximum is found the same way, using the maximum-velocity resource and starting
            // from Integer.MIN_VALUE.
            int max = Integer.MIN_VALUE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                max = Api34Methods.getScaledMaximumFlingVelocity(viewConfiguration, deviceId3, axis, source3);
            } else {
                InputDevice device2 = InputDevice.getDevice(deviceId3);
                if (device2 != null && device2.getMotionRange(axis, source3) != null) {
                    Resources resources2 = context.getResources();
                    int identifier2 = (source3 != 0x400000 || axis != 0x1a) ? -1 : resources2.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen", "android");
                    Objects.requireNonNull(viewConfiguration);
                    if (identifier2 == -1) {
                        max = viewConfiguration.getScaledMaximumFlingVelocity();
                    } else if (identifier2 != 0) {
                        int maxSize = resources2.getDimensionPixelSize(identifier2);
                        if (maxSize >= 0) {
                            max = maxSize;
                        }
                    }
                }
            }
            flingLimits[1] = max;

            // Stored only after both limits are computed, so the next event with the same source,
            // device and axis skips the lookup.
            this.source = source;
            this.deviceId = deviceId;
            this.axis = axis;
        }

        // With no usable minimum the event is not tracked at all, and the tracker is released.
        if (flingLimits[0] == Integer.MAX_VALUE) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
        } else {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
                this.velocityTracker = velocityTracker;
            }
            velocityTracker.addMovement(motionEvent);
            // before API 34 the rotary encoder samples are recorded here, up to 20 of them
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && motionEvent.getSource() == 0x400000) {
                Map map = VelocityTrackers.fallbacks;
                if (!map.containsKey(velocityTracker)) {
                    map.put(velocityTracker, new RotaryVelocityFallback());
                }

                RotaryVelocityFallback fallback = (RotaryVelocityFallback) map.get(velocityTracker);
                long[] eventTimes = fallback.eventTimes;

                long eventTime = motionEvent.getEventTime();
                int count = fallback.sampleCount;
                // samples older than 40 ms start a new series
                if (count != 0 && eventTime - eventTimes[fallback.lastIndex] > 40) {
                    fallback.sampleCount = 0;
                    fallback.velocity = 0.0f;
                    count = 0;
                }

                // The ring advances one slot per event, wrapping from 19 to 0. Once 20 samples are
                // held the count stays at 20 and the oldest slot is overwritten.
                int index = (fallback.lastIndex + 1) % 20;
                fallback.lastIndex = index;
                if (count != 20) {
                    fallback.sampleCount = count + 1;
                }

                // Each slot holds the axis 26 value of one event; the velocity code below divides
                // it by the time since the previous slot.
                fallback.samples[index] = motionEvent.getAxisValue(26);
                eventTimes[fallback.lastIndex] = eventTime;
            }
            // Units of 1000 give pixels per second. Float.MAX_VALUE leaves the result uncapped
            // because the fling limits are applied later.
            velocityTracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
            // A fallback is present for trackers that received 0x400000 events below API 34, and
            // its velocity is recomputed after every event.
            RotaryVelocityFallback fallback = (RotaryVelocityFallback) VelocityTrackers.fallbacks.get(velocityTracker);
            if (fallback != null) {
                float[] samples = fallback.samples;
                long[] eventTimes = fallback.eventTimes;

                int count = fallback.sampleCount;
                float velocity;
                if (count >= 2) {
                    int lastIndex = fallback.lastIndex;
                    // This is the oldest sample of the series: with lastIndex 2 and 5 samples it
                    // is at (2 - 4 + 20) % 20 = 18.
                    int startIndex = ((lastIndex - (count - 1)) + 20) % 20;
                    long lastTime = eventTimes[lastIndex];

                    long startTime = eventTimes[startIndex];
                    int remaining = fallback.sampleCount;

                    // only samples of the last 100 ms are used
                    while (lastTime - startTime > 100) {
                        // Dropping the oldest samples also lowers fallback.sampleCount, so later
                        // events see the shortened series.
                        int reduced = remaining - 1;
                        fallback.sampleCount = reduced;
                        startIndex = (startIndex + 1) % 20;
                        startTime = eventTimes[startIndex];
                        remaining = reduced;
                    }
                    if (remaining >= 2) {
                        // With two samples the velocity is the newer value divided by the time
                        // between them. For example, 12 over 4 ms is 3 per ms, which becomes 3000
                        // per second after the scaling below. Equal times give 0.
                        if (remaining == 2) {
                            int nextIndex = (startIndex + 1) % 20;
                            long nextTime = eventTimes[nextIndex];
                            if (startTime == nextTime) {
                                velocity = 0.0f;
                            } else {
                                velocity = samples[nextIndex] / ((float) (nextTime - startTime));
                            }

                        } else {
                            // velocity from the accumulated work of the samples
                            float work = 0.0f;
                            // For each interval with distinct times, the loop turns the work so
                            // far into a signed previous velocity sqrt(2|work|). It then adds |v|
                            // * (v - previous), where v is the interval's own velocity, and halves
                            // the work after the first such interval. For a steady 4 per ms: work
                            // is 16, halved to 8; the next interval adds 4 * (4 - 4) = 0, so the
                            // result is sqrt(16) = 4.
                            int step = 0;
                            int usedSamples = 0;

                            while (true) {
                                // sampleCount may have been lowered by the 100 ms trim, so the
                                // loop walks only the intervals still in the series.
                                int lastStep = fallback.sampleCount - 1;
                                float sign = 1.0f;
                                if (step < lastStep) {
                                    int position = step + startIndex;
                                    long time = eventTimes[position % 20];
                                    int nextIndex = (position + 1) % 20;
                                    long nextTime = eventTimes[nextIndex];
                                    if (nextTime != time) {
                                        usedSamples++;
                                        if (work < 0.0f) {
                                            sign = -1.0f;
                                        }
                                        float previousVelocity = sign * ((float) Math.sqrt(Math.abs(work) * 2.0f));
                                        float currentVelocity = samples[nextIndex] / ((float) (nextTime - time));
                                        work += Math.abs(currentVelocity) * (currentVelocity - previousVelocity);
                                        if (usedSamples == 1)
                                            work *= 0.5f;

                                    }
                                    step++;
                                } else {
                                    if (work < 0.0f) {
                                        sign = -1.0f;
                                    }
                                    velocity = sign * ((float) Math.sqrt(Math.abs(work) * 2.0f));
                                    break;
                                }
                            }
                        }
                    } else {
                        velocity = 0.0f;
                    }
                } else {
                    velocity = 0.0f;
                }
                // Converts per-millisecond to per-second. Infinite results are clamped to plus or
                // minus Float.MAX_VALUE.
                fallback.velocity = velocity * 1000.0f;
                float clamped = fallback.velocity;
                if (clamped < (-Math.abs(Float.MAX_VALUE))) {
                    fallback.velocity = -Math.abs(Float.MAX_VALUE);
                } else if (clamped > Math.abs(Float.MAX_VALUE)) {
                    fallback.velocity = Math.abs(Float.MAX_VALUE);
                }
            }
            float velocityInPixelsPerSecond;
            // From API 34 the tracker reports any axis. Below that, X and Y come from the tracker,
            // axis 26 comes from the fallback, and any other axis gives 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                velocityInPixelsPerSecond = Api34Methods.getAxisVelocity(velocityTracker, axis);
            } else if (axis == 0) {
                velocityInPixelsPerSecond = velocityTracker.getXVelocity();
            } else if (axis == 1) {
                velocityInPixelsPerSecond = velocityTracker.getYVelocity();
            } else {
                RotaryVelocityFallback axisFallback = (RotaryVelocityFallback) VelocityTrackers.fallbacks.get(velocityTracker);
                velocityInPixelsPerSecond = axisFallback != null && axis == 26 ? axisFallback.velocity : 0.0f;
            }

            ScrollTarget scrollTarget = this.scrollTarget;
            float scrollFactor;
            // Kind 19 uses the negated vertical scroll factor of a NestedScrollView. Any other
            // kind treats the view as a RecyclerView and takes the negated y0 or x0, depending on
            // whether J's p() or o() holds, and otherwise 0.
            switch (scrollTarget.kind) {
                case 19:
                    scrollFactor = -((NestedScrollView) scrollTarget.view).getVerticalScrollFactorCompat();
                    break;
                default:
                    RecyclerView recyclerView = (RecyclerView) scrollTarget.view;
                    if (recyclerView.J.p()) {
                        scrollFactor = -recyclerView.y0;
                    } else if (recyclerView.J.o()) {
                        scrollFactor = -recyclerView.x0;
                    } else {
                        scrollFactor = 0.0f;
                    }
                    break;
            }
            // For example, 2000 pixels per second with a factor of -0.5 gives -1000.
            float scaledVelocity = velocityInPixelsPerSecond * scrollFactor;
            float signum = Math.signum(scaledVelocity);
            // a new device or axis, or a change of direction, stops the running fling
            if (configChanged || (signum != Math.signum(lastFlingVelocity) && signum != 0.0f)) {
                scrollTarget.stopFling();
            }
            // Below the minimum no fling is started and lastFlingVelocity keeps its value. With a
            // minimum of 50, a velocity of -30 returns here.
            if (Math.abs(scaledVelocity) < flingLimits[0]) {
                return;
            }

            // The velocity is clamped to the range from the negated maximum to the maximum, so
            // with a maximum of 8000 a velocity of -12000 becomes -8000.
            float clampedVelocity = Math.max(-flingLimits[1], Math.min(scaledVelocity, flingLimits[1]));
            boolean hasScrolled;
            switch (scrollTarget.kind) {
                case 19:
                    if (clampedVelocity != 0.0f) {
                        scrollTarget.stopFling();
                        NestedScrollView nestedScrollView = (NestedScrollView) scrollTarget.view;
                        nestedScrollView.k((int) clampedVelocity);
                        hasScrolled = true;
                    } else {
                        hasScrolled = false;
                    }
                    break;
                default:
                    RecyclerView recyclerView2 = (RecyclerView) scrollTarget.view;
                    int velocityX;
                    int velocityY;
                    // The same p() and o() checks as for the scroll factor decide which axis gets
                    // the velocity, so it lands on the axis it was scaled for.
                    if (recyclerView2.J.p()) {
                        velocityY = (int) clampedVelocity;
                        velocityX = 0;
                    } else if (recyclerView2.J.o()) {
                        velocityX = (int) clampedVelocity;
                        velocityY = 0;
                    } else {
                        velocityX = 0;
                        velocityY = 0;
                    }
                    if (velocityX == 0 && velocityY == 0) {
                        hasScrolled = false;
                        break;
                    }
                    recyclerView2.q0();
                    hasScrolled = recyclerView2.I(velocityX, velocityY, 0, Integer.MAX_VALUE);
                    break;
            }

            // Zero is stored when no fling started. The next event with any nonzero velocity then
            // passes the direction check above and calls stopFling.
            lastFlingVelocity = hasScrolled ? clampedVelocity : 0.0f;
        }
    }
}
