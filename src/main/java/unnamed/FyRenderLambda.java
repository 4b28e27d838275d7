/*
 * Captures all the arguments of a RiveComposables.RiveFileView call so the composition can run it
 * again with a new composer, which invoke casts to cr2 before returning Unit. The tag only chooses
 * between three switch branches, and each branch makes the same call.
 */
package unnamed;

import app.rive.Fit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FyRenderLambda implements Function2 {

    /**
     * Any value other than 0 or 1 falls to the default branch, so every tag value produces the
     * same RiveFileView call.
     */
    public final byte tag;
    public final CoroutineContext2 context;
    public final Integer integer;
    public final boolean flag;
    public final String text;
    public final String subtext;
    public final RiveAnimationCache animationCache;
    public final Fit fit;
    public final ComposableContentFunction content;
    public final Function0 function;
    public final Function0 secondFunction;
    /**
     * These are the changed-flags bits from the first call; invoke sets their lowest bit before
     * passing them through DisplayUtils.updateChangedFlags.
     */
    public final int arg1;
    /**
     * These are the default-flags bits, passed through DisplayUtils.updateChangedFlags without
     * change.
     */
    public final int arg2;
    public FyRenderLambda(CoroutineContext2 context, Integer integer, boolean flag, String text, String subtext,
                          RiveAnimationCache animationCache, Fit fit, ComposableContentFunction content, Function0 function, Function0 secondFunction, int arg1, int arg2, byte tag) {
        this.tag = tag;
        this.context = context;
        this.integer = integer;
        this.flag = flag;
        this.text = text;
        this.subtext = subtext;
        this.animationCache = animationCache;
        this.fit = fit;
        this.content = content;
        this.function = function;
        this.secondFunction = secondFunction;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(tag) {
            case 0:
                {
                    // arg1 | 1 forces the lowest bit on before the update, so for example arg1 = 6
                    // becomes 7 and arg1 = 7 stays 7.
                    int changedFlags = DisplayUtils.updateChangedFlags(arg1 | 1);
                    int defaultFlags = DisplayUtils.updateChangedFlags(arg2);
                    RiveComposables.RiveFileView(context, integer, flag, text, subtext, animationCache, fit, content, function, secondFunction, (cr2)composer, changedFlags, defaultFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changedFlags = DisplayUtils.updateChangedFlags(arg1 | 1);
                    int defaultFlags = DisplayUtils.updateChangedFlags(arg2);
                    RiveComposables.RiveFileView(context, integer, flag, text, subtext, animationCache, fit, content, function, secondFunction, (cr2)composer, changedFlags, defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = DisplayUtils.updateChangedFlags(arg1 | 1);
                    int defaultFlags = DisplayUtils.updateChangedFlags(arg2);
                    RiveComposables.RiveFileView(context, integer, flag, text, subtext, animationCache, fit, content, function, secondFunction, (cr2)composer, changedFlags, defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
