/*
 * Combine step that turns a locale, a profile, two flags and an optional tag into a LayoutStyle.
 * create unpacks the six boxed arguments into a fresh instance that shares the same settings. It
 * then evaluates that instance at once through invokeSuspend, which never suspends and returns
 * only INFOGRAPHICS or DEFAULT.
 */
package unnamed;

import java.util.Locale;

import kotlin.Unit;

public final class InfographicsChooser extends hvd implements CombineFunction {

    public fmc profile;
    public boolean forced;
    public String tag;
    public boolean hasAccess;

    public final InfographicsSettings source;

    public InfographicsChooser(InfographicsSettings source, Continuation3 completion) {
        super(6, completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        fmc profile = this.profile;
        boolean forced = this.forced;
        String tag = this.tag;
        boolean hasAccess = this.hasAccess;

        Object returnVal;
        SharedHelpers.throwIfFailure(result);

        BookSource books = this.source.bookSource;
        Locale locale = Flags.locale;
        books.getClass();
        locale = Flags.locale;
        // INFOGRAPHICS needs every gate to pass: books enabled for Flags.locale, profile.a() true,
        // a null tag, not forced and no access. For example, with all of these met the result is
        // INFOGRAPHICS, and setting hasAccess to true alone turns it back to DEFAULT.
        if (!((BookSourceImpl) books).isEnabledFor(locale)) {
            returnVal = LayoutStyle.DEFAULT;
        } else if (!profile.a()) {
            returnVal = LayoutStyle.DEFAULT;
        } else if (tag != null) {
            returnVal = LayoutStyle.DEFAULT;
        } else if (forced) {
            returnVal = LayoutStyle.DEFAULT;
        } else if (!hasAccess) {
            returnVal = LayoutStyle.INFOGRAPHICS;
        } else {
            returnVal = LayoutStyle.DEFAULT;
        }
        return returnVal;
    }

    @Override
    public final Object create(Object inLocale, Object inProfile, Object inForced, Object inTag, Object inHasAccess, Object inCompletion) {
        Locale lang = (Locale) inLocale;
        fmc profile = (fmc) inProfile;
        // Unboxing throws NullPointerException if inForced or inHasAccess is null, and a wrong
        // argument type throws ClassCastException.
        boolean forced = (Boolean) inForced;
        String tag = (String) inTag;
        boolean hasAccess = (Boolean) inHasAccess;
        Continuation3 completion = (Continuation3) inCompletion;

        InfographicsChooser function = new InfographicsChooser(this.source, completion);
        function.profile = profile;
        function.forced = forced;
        function.tag = tag;
        function.hasAccess = hasAccess;

        return function.invokeSuspend(Unit.INSTANCE);
    }

}
