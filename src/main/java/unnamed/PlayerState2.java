/*
 * Gathers the state used with a PlaybackController, ScopeUpdate and Timeline2, mostly as holders
 * created through MiscUtils.createStateHolder. The constructor seeds a TextState with the default
 * styled text and range, plus an EditBuffer over the same text. It starts every Boolean holder
 * false except interactive and creates three ViewModelActionHandlers that receive this object.
 * Accessors read the holders and cast their values, and the time setters wrap a long in a new
 * TimeValue before storing it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PlayerState2 {
    public LayoutState layoutState;
    public PlaybackSession session;
    public StyledText styledText;
    public PlaybackController controller;
    public final ScopeUpdate scopeUpdate;
    public final Timeline2 timeline;
    public final TextState textState;
    public final MutedStateImpl enabled;
    public final MutedStateImpl size;
    public final MutedStateImpl selection;
    public final MutedStateImpl selectionMode;
    public final MutedStateImpl overlayVisible;
    public final MutedStateImpl startVisible;
    public final MutedStateImpl endVisible;
    public final MutedStateImpl markerVisible;
    public boolean dirty;
    public final MutedStateImpl interactive;
    public final EventTracker tracker;
    public final MutedStateImpl highlighted;
    public final MutedStateImpl refreshed;
    public Function1 listener;
    public final ViewModelActionHandler changeHandler;
    public final ViewModelActionHandler actionHandler;
    public final ViewModelActionHandler updateHandler;
    public final Paint2 paint;
    public long color;
    public final MutedStateImpl primaryTime;
    public final MutedStateImpl secondaryTime;

    public PlayerState2(PlaybackController controller, ScopeUpdate scopeUpdate, Timeline2 timeline) {
        this.controller = controller;
        this.scopeUpdate = scopeUpdate;
        this.timeline = timeline;
        // The buffer is built from the same text and the range stored in the value, so both start
        // out describing the same content.
        TextState state = new TextState();
        StyledText text = StyledTexts.DEFAULT;
        long range = TimeValue.DEFAULT;
        TextValue value = new TextValue(text, range, null);
        state.value = value;
        state.buffer = new EditBuffer(text, value.range);
        this.textState = state;
        // This one FALSE is reused as the initial value of each off flag below.
        Boolean off = Boolean.FALSE;
        this.enabled = MiscUtils.createStateHolder(off);
        this.size = MiscUtils.createStateHolder(new Dimension(0.0f));
        // Starts with no selection, so getSelection returns null until a value is set.
        this.selection = MiscUtils.createStateHolder(null);
        this.selectionMode = MiscUtils.createStateHolder(SelectionMode.None);
        this.overlayVisible = MiscUtils.createStateHolder(off);
        this.startVisible = MiscUtils.createStateHolder(off);
        this.endVisible = MiscUtils.createStateHolder(off);
        this.markerVisible = MiscUtils.createStateHolder(off);
        // Starts true, unlike the flags around it; as a plain field, it is not held in a state
        // holder like the others.
        this.dirty = true;
        this.interactive = MiscUtils.createStateHolder(Boolean.TRUE);
        this.tracker = new EventTracker(timeline);
        this.highlighted = MiscUtils.createStateHolder(off);
        this.refreshed = MiscUtils.createStateHolder(off);
        // Public and non-final, so the default ClearLambda (id 6) can be swapped out later.
        this.listener = new ClearLambda((byte) 6);
        // The three handlers share this object and differ only in the byte passed, 1, 2 or 3.
        this.changeHandler = new ViewModelActionHandler(this, (byte) 1);
        this.actionHandler = new ViewModelActionHandler(this, (byte) 2);
        this.updateHandler = new ViewModelActionHandler(this, (byte) 3);
        this.paint = StringResources.createPaint();
        this.color = ColorUtil.DEFAULT_COLOR;
        // Both times start from the same default TimeValue range used for the text.
        this.primaryTime = MiscUtils.createStateHolder(new TimeValue(range));
        this.secondaryTime = MiscUtils.createStateHolder(new TimeValue(range));
    }

    public final SelectionMode getSelectionMode() {
        return (SelectionMode) this.selectionMode.getValue();
    }

    public final boolean isEnabled() {
        // Unboxes the stored Boolean; enabled starts as FALSE, but a null stored later would throw
        // NullPointerException here.
        return ((Boolean) this.enabled.getValue()).booleanValue();
    }

    public final PlaybackSession getSession() {
        PlaybackSession playbackSession = this.session;
        // Returns the session only while it reports being attached; an unset or detached session
        // yields null.
        if (playbackSession != null && playbackSession.isAttached()) {
            return playbackSession;
        }
        return null;
    }

    public final Selection getSelection() {
        return (Selection) this.selection.getValue();
    }

    /**
     * Each call stores a new TimeValue wrapping the given time; setPrimaryTime does the same for
     * the other holder.
     */
    public final void setSecondaryTime(long time) {
        this.secondaryTime.setValue(new TimeValue(time));
    }

    public final void setPrimaryTime(long time) {
        this.primaryTime.setValue(new TimeValue(time));
    }
}
