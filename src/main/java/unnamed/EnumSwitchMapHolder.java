/*
 * Maps each Answer ordinal to a switch case number: Yes gets 1 and every other ordinal stays 0,
 * and a NoSuchFieldError for Yes is caught so the table still builds.
 */
package unnamed;

public abstract class EnumSwitchMapHolder
{
    public static final int[] $SwitchMap$unnamed$Answer;
    
    static {
        final int[] switchMap = new int[Answer.values().length];
        try {
            switchMap[Answer.Yes.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$unnamed$Answer = switchMap;
    }
}
