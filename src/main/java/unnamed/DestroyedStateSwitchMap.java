/*
 * Maps each LifecycleStage ordinal to a switch case number: DESTROYED gets 1, every other stage
 * stays 0.
 */
package unnamed;

public abstract class DestroyedStateSwitchMap
{
    public static final int[] $SwitchMap$unnamed$LifecycleStage;

    static {
        int[] map = new int[LifecycleStage.values().length];
        try {
            map[LifecycleStage.DESTROYED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleStage = map;
    }
}
