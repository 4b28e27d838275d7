/*
 * Captures the arguments of one of two composable calls and replays them when given a composer and
 * a changed mask. Kind 0 renders a Rive animation through RiveKt.Rive with an optional tap
 * handler; kind 1 passes its values to SharedHelpers.renderIconButton. The two constructors reuse
 * the same Object fields for unrelated types, so each field must be cast back according to kind.
 */
package unnamed;

import app.rive.Artboard;
import app.rive.Fit;
import app.rive.RiveFile;
import app.rive.RiveKt;
import app.rive.StateMachine;
import app.rive.ViewModelInstance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class RiveViewLambda implements Function2 {

  public final Function0 callback;
  public final Object file;
  public final boolean autoplay;
  public final byte kind;
  public final Object artboard;
  public final Object machine;
  public final Object instance;
  public final Object fit;

  public /* synthetic */ RiveViewLambda(
      final Function0 callback,
      final RiveFile file,
      final boolean autoplay,
      final Artboard artboard,
      final StateMachine machine,
      final ViewModelInstance instance,
      final Fit fit) {
    this.kind = 0;
    this.callback = callback;
    this.file = file;
    this.autoplay = autoplay;
    this.artboard = artboard;
    this.machine = machine;
    this.instance = instance;
    this.fit = fit;
  }

  public /* synthetic */ RiveViewLambda(
      final CoroutineContext2 file,
      final boolean autoplay,
      final ContentStyle artboard,
      final String machine,
      final lo9 instance,
      final s41 fit,
      final Function0 callback,
      int flags) {
    // Here file, artboard, machine, instance and fit hold a CoroutineContext2, ContentStyle,
    // String, lo9 and s41, which the default branch casts back.
    this.kind = 1;
    this.file = file;
    this.autoplay = autoplay;
    this.artboard = artboard;
    this.machine = machine;
    this.instance = instance;
    this.fit = fit;
    this.callback = callback;
  }

  @Override
  public final Object invoke(final Object arg1, final Object arg2) {
    switch (this.kind) {
      case 0:
        {
          RiveFile riveFile = (RiveFile) this.file;
          Artboard riveArtboard = (Artboard) this.artboard;
          StateMachine stateMachine = (StateMachine) this.machine;
          ViewModelInstance viewModelInstance = (ViewModelInstance) this.instance;
          Fit riveFit = (Fit) this.fit;
          cr2 composer = (cr2) arg1;
          int changed = (Integer) arg2;
          // Rendering is requested unless the low two bits of changed equal 2, e.g. 2 gives false
          // while 3 or 0 gives true; when composerImpl.O returns false the branch calls R instead.
          boolean shouldRender = (changed & 3) != 2;
          int forceFlag = changed & 1;
          nc5 composerImpl = (nc5) composer;
          if (composerImpl.O(forceFlag, shouldRender)) {
            ct4 modifier = e1d.c;
            Function0 invoke = this.callback;
            Function1 onTap;
            // A null callback yields no tap handler at all.
            if (invoke == null) {
              composerImpl.X(-897415822);
              composerImpl.p(false);
              onTap = null;
            } else {
              composerImpl.X(-897415821);
              boolean changedCallback = composerImpl.f(invoke);
              Object remembered = composerImpl.L();
              // A new DialogBinder wrapping the callback is made and stored only when the callback
              // changed or the remembered slot still holds ar2.a, so other recompositions reuse
              // one handler.
              if (changedCallback || remembered == ar2.a) {
                remembered = new DialogBinder(invoke, (byte) 13);
                composerImpl.g0(remembered);
              }
              onTap = (Function1) remembered;
              composerImpl.p(false);
            }
            // Each Rive type's $stable value is shifted to bit 9, 12, 15 or 18 and or-ed with
            // 0x30; with every $stable zero the result is 48.
            int stableFlags =
                Artboard.$stable << 9
                    | 0x30
                    | StateMachine.$stable << 12
                    | ViewModelInstance.$stable << 15
                    | Fit.$stable << 18;
            RiveKt.Rive(
                riveFile,
                modifier,
                this.autoplay,
                riveArtboard,
                stateMachine,
                viewModelInstance,
                riveFit,
                0,
                null,
                null,
                null,
                onTap,
                composerImpl,
                stableFlags,
                0,
                1920);
          } else {
            composerImpl.R();
          }
          return Unit.INSTANCE;
        }
      default:
        {
          CoroutineContext2 context = (CoroutineContext2) this.file;
          ContentStyle style = (ContentStyle) this.artboard;
          String text = (String) this.machine;
          lo9 image = (lo9) this.instance;
          s41 alignment = (s41) this.fit;
          cr2 composer = (cr2) arg1;
          ((Integer) arg2).getClass();
          // Unlike kind 0, the changed argument is only null-checked and a fixed constant is
          // passed to el6.U.
          int flags = el6.U(32769);
          SharedHelpers.renderIconButton(
              context, this.autoplay, style, text, image, alignment, this.callback, composer, flags);
          return Unit.INSTANCE;
        }
    }
  }
}
