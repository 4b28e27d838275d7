/*
 * Maps a view-style API onto Compose content for a mini player. setState copies a PlayerState into
 * two MutableState holders, book and playing, and three callback fields. The overridden a wraps
 * MiniPlayerContent in AppTheme. MiniPlayerContent shows an empty player when book is null and a
 * book player otherwise. book and playing are snapshot state, so writing them through setState
 * lets Compose recompose content that read them. The callbacks are plain fields, and changing only
 * them does not by itself trigger recomposition.
 */
package flow.tabs.widget;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ComposerConstants;
import unnamed.cr2;
import unnamed.DefaultAction;
import unnamed.Dispatcher;
import unnamed.TaskRunner;
import unnamed.MiniPlayerComposable;
import unnamed.MiniPlayerBookAction;
import unnamed.EvictionCallback;
import unnamed.PlayerState;
import unnamed.nc5;
import unnamed.MiscUtils;
import unnamed.Function2Dispatcher;
import unnamed.ModeHolder;
import unnamed.AppTheme;
import unnamed.w20;
import unnamed.ContentType;
import unnamed.xya;
import unnamed.y3;
import androidx.compose.runtime.MutableState;

public final class MiniPlayerView extends y3 {


    /**
     * Current book pair; null selects the empty-player branch in MiniPlayerContent.
     */
    public final MutableState book;

    public final MutableState playing;
    public Function1 onPrimaryAction;
    public Function0 onDismiss;
    public Function2 playbackCallback;
    public PlayerState state;

    public MiniPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 4);

        // Defaults until setState is called: book starts null and playing starts false.
        this.state = new PlayerState(null, null, 31);

        this.book = MiscUtils.stateOf((Pair) null);

        this.onPrimaryAction = new EvictionCallback((byte) 7);
        this.onDismiss = new DefaultAction((byte) 1);

        this.playing = MiscUtils.stateOf(false);

        this.playbackCallback = new Function2Dispatcher((byte) 24);
    }

    public static final int DEFAULT_VALUE = 0;

    public MiniPlayerView(Context context) {
        this(context, null);
    }

    public final PlayerState getState() {
        return this.state;
    }

    /**
     * Rejects null. Mapping: onBookClick goes to onPrimaryAction and onRandomClick goes to
     * onDismiss.
     */
    public final void setState(PlayerState value) {
        value.getClass();
        this.state = value;
        this.setBook(this.state.book);
        this.onPrimaryAction = this.state.onBookClick;
        this.onDismiss = this.state.onRandomClick;
        this.setPlaying(this.state.isPlaying);
        this.playbackCallback = this.state.onPlaybackClick;
    }

    @Override
    public final void a(cr2 cr, int changed) {
        nc5 $composer3 = (nc5) cr;
        $composer3.Y(-980123899);

        // dirty takes 4 or 2 from the h check, ORed with changed. With changed 0 that gives 4,
        // whose low two bits are 0, so the body runs. Or it gives 2, which fails the != 2 test and
        // takes the R branch. A changed value with bit 0 set turns 2 into 3, which passes.
        int dirty = ($composer3.h(this) ? 4 : 2) | changed;

        if ($composer3.O(dirty & 1, (dirty & 3) != 2)) {
            AppTheme.apply(false,
                    w20.B(-2064083779, (new MiniPlayerComposable(this)),
                            $composer3),
                    $composer3,
                    48,
                    1);
        } else {
            $composer3.R();
        }

        xya scope = $composer3.r();

        // When the returned scope is non-null, a MiniPlayerComposable built with the same changed
        // value is stored in it.
        if (scope != null) {
            scope.d = new MiniPlayerComposable(this, changed);
        }

    }

    /**
     * Chooses a layout from the current book. With no book it passes a cached TaskRunner callback
     * to emptyPlayer. With a book it passes two cached MiniPlayerBookAction callbacks (selectors 0
     * and 1) and the playing flag to bookPlayer. Reading book and playing here is what links
     * recomposition to their changes.
     */
    public static final Unit MiniPlayerContent(MiniPlayerView $this$MiniPlayerContent, cr2 cr, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        nc5 $composer3 = (nc5) cr;

        if ($composer3.O(forceBit, shouldCompose)) {
            Pair<Dispatcher, ContentType> book$iv = $this$MiniPlayerContent.getBook();

            ModeHolder empty = ComposerConstants.EMPTY;
            if (book$iv == null) {
                $composer3.X(-73058710);
                boolean viewChanged = $composer3.h($this$MiniPlayerContent);
                Object remembered = $composer3.L();

                // Recreate the callback only when its inputs changed
                if (viewChanged || remembered == empty) {
                    remembered = new TaskRunner($this$MiniPlayerContent, (byte) 28);
                    $composer3.g0(remembered);
                }

                MiscUtils.emptyPlayer(null,
                        (Function0) remembered,
                        $composer3,
                        0);
                Unit result = Unit.INSTANCE;
                $composer3.p(false);
                return result;
            }

            $composer3.X(690379680);
            $composer3.p(false);
            // Uses | rather than || so both checks always run. The callback is rebuilt when the
            // view or the book pair differs, or when nothing was stored yet.
            boolean clickInputsChanged = $composer3.h($this$MiniPlayerContent) | $composer3.f(book$iv);
            Object rememberedClick = $composer3.L();

            if (clickInputsChanged || rememberedClick == empty) {
                rememberedClick = new MiniPlayerBookAction($this$MiniPlayerContent,
                        book$iv,
                        (byte) 0);
                $composer3.g0(rememberedClick);
            }

            Function0 onClick$iv = (Function0) rememberedClick;
            boolean playing$iv = (Boolean) $this$MiniPlayerContent.playing.getValue();
            boolean secondaryInputsChanged = $composer3.h($this$MiniPlayerContent) | $composer3.f(book$iv);
            Object rememberedSecondary = $composer3.L();

            // Same caching rule as the primary click, keyed on the same view and book inputs, with
            // selector 1.
            if (secondaryInputsChanged || rememberedSecondary == empty) {
                rememberedSecondary = new MiniPlayerBookAction($this$MiniPlayerContent, book$iv, (byte) 1);
                $composer3.g0(rememberedSecondary);
            }

            MiscUtils.bookPlayer(null, book$iv, onClick$iv, playing$iv, (Function0) rememberedSecondary, $composer3, 0, 1);
        } else {
            $composer3.R();
        }

        return Unit.INSTANCE;
    }

    private void setBook(Pair<Dispatcher, ContentType> value) {
        this.book.setValue(value);
    }

    private Pair<Dispatcher, ContentType> getBook() {
        return (Pair) this.book.getValue();
    }

    private void setPlaying(boolean value) {
        this.playing.setValue(value);
    }
}
