/*
 * Builds a composable request screen from one Function2 whose kind byte picks the branch. Kind 0
 * passes a kind-1 instance through Logs.rememberLambda to SwitchStyles.SwitchContent. Kind 1 feeds
 * the view model's state and a kind-2 callback to AppHelpers.SubmitScreen, and calls ToggleSection
 * once a theme state is non-null. Any other kind sends two strings to the view model as a
 * SubmitRequestEvent.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2
{
    public final byte kind;
    public final DemoHost host;

    public ContentLambda2(DemoHost host, byte kind) {
        this.kind = kind;
        this.host = host;
    }
    
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        DemoHost host = this.host;
        // kind 0: outer wrapper, kind 1: screen body, otherwise: submit callback
        switch (kind) {
            case 0: {
                zs2 composer = (zs2) obj;
                int flags = (Integer) obj2;
                if5 composerImpl = (if5) composer;
                // Tests the lowest flag bit and whether the two lowest bits differ from 2. Flags 3
                // gives (1, true) and flags 2 gives (0, false); on false only R runs.
                if (composerImpl.O(flags & 1, (flags & 3) != 2)) {
                    SwitchStyles.SwitchContent(false, Logs.rememberLambda(-1136970823, new ContentLambda2(host, (byte) 1), composerImpl), composerImpl, 48, 1);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                zs2 composer2 = (zs2) obj;
                int flags = (Integer) obj2;
                if5 composerImpl = (if5) composer2;
                if (composerImpl.O(flags & 1, (flags & 3) != 2)) {
                    DemoRequestState state = (DemoRequestState) MiscUtils.observeState(((DemoRequestViewModel) host.viewModelState.getValue()).state, composerImpl).getValue();
                    boolean changed = composerImpl.h(host);
                    Object rememberedValue = composerImpl.L();
                    SlotSentinel emptySlot = SlotDefaults.EMPTY;
                    // The callback is rebuilt and stored back only when h(host) is true or L
                    // returned SlotDefaults.EMPTY. Otherwise SubmitScreen gets the same callback
                    // object as before.
                    if (changed || rememberedValue == emptySlot) {
                        rememberedValue = new ContentLambda2(host, (byte) 2);
                        composerImpl.g0(rememberedValue);
                    }
                    Function2 onSubmit = (Function2) rememberedValue;
                    
                    AppHelpers.SubmitScreen(state, onSubmit, composerImpl, 0);
                    
                    Object rememberedValue2 = composerImpl.L();
                    if (rememberedValue2 == emptySlot) {
                        // Made once, only while L returns SlotDefaults.EMPTY, starting at null
                        // with structural equality. A change of host does not recreate it.
                        rememberedValue2 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.g0(rememberedValue2);
                    }
                    ObservableState themeState = (MutableSetState) rememberedValue2;
                    
                    Unit unit = Unit.INSTANCE;
                    boolean changed2 = composerImpl.h(host);
                    Object rememberedValue3 = composerImpl.L();
                    if (changed2 || rememberedValue3 == emptySlot) {
                        rememberedValue3 = new EffectBlock((byte) 12, null, host, themeState);
                        composerImpl.g0(rememberedValue3);
                    }
                    // Unit.INSTANCE is one object, so this key is identical on every run.
                    FlowConverter.collectEffect(composerImpl, unit, (Function2) rememberedValue3);
                    
                    // Each X call in both branches is matched by one p(false): one pair when the
                    // theme is null, and two nested pairs otherwise.
                    if ((ActiveTheme) themeState.getValue() == null) {
                        composerImpl.X(-1385297261);
                        composerImpl.p(false);
                    } else {
                        composerImpl.X(-1385297260);
                        composerImpl.X(209870491);
                        AppHelpers.ToggleSection(composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                String p1 = (String) obj;
                String p2 = (String) obj2;
                // getClass throws NullPointerException on a null string, so onEvent runs only with
                // two non-null values.
                p1.getClass();
                p2.getClass();
                ((DemoRequestViewModel) host.viewModelState.getValue()).onEvent(new SubmitRequestEvent(p1, p2));
                return Unit.INSTANCE;
            }
        }
    }
}
