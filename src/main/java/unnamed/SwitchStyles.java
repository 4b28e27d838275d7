/*
 * Defines four state styles and a composable SwitchContent that provides them, plus a zero
 * elevation, to its content. SwitchContent settles darkTheme, reading it from the current theme
 * when bit 1 of i2 is set. It then wraps a remembered SwitchContentLambda in
 * CompositionLocalProvider, or skips to the group end. Last, it stores a SwitchContentBlock with
 * the same arguments on the restart scope.
 */
package unnamed;

public abstract class SwitchStyles {
    public static final StateStyle defaultStyle;
    public static final StateStyle disabledStyle;
    public static final StateStyle focusedStyle;
    public static final StateStyle pressedStyle;

    public static final void SwitchContent(boolean darkTheme, OnCheckedChange onCheckedChange, Composer composer, int i, int i2) {
        int i3;
        ComposerImpl changedInstance = (ComposerImpl) composer;
        changedInstance.startRestartGroup(-170685185);
        // When the caller leaves the darkTheme bits (mask 6) clear, they are filled in here: 4 if
        // the value was passed and changed, else 2. Example: i = 0 with bit 1 of i2 set gives i3 =
        // 2, and 2 & 19 is not 18.
        if ((i & 6) == 0) {
            if ((i2 & 1) == 0 && changedInstance.changed(darkTheme)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i3 |= i;
        } else {
            i3 = i;
        }
        if (changedInstance.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
            changedInstance.startDefaults();
            if ((i & 1) == 0 || changedInstance.getDefaultsInvalid()) {
                if ((i2 & 1) != 0) {
                    darkTheme = DrawableUtils.isDarkTheme(changedInstance);
                }
            } else {
                changedInstance.skipToGroupEnd();
                if ((i2 & 1) != 0) {
                }
            }
            changedInstance.endDefaults();
            // The disabled style gets the raw flag, and the default style gets the DARK or LIGHT
            // value chosen from it.
            ProvidedValue provideDisabledState = disabledStyle.provide(Boolean.valueOf(darkTheme));
            ThemeValue style = darkTheme ? ThemeValues.DARK : ThemeValues.LIGHT;
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{provideDisabledState, defaultStyle.provide(style), pressedStyle.provide(new PressedState()), focusedStyle.provide(new FocusedState()), ElevationLocals.LocalElevation.provide(new Dp(0.0f))}, ComposableLambdaKt.rememberComposableLambda(-1619931073, new SwitchContentLambda(darkTheme, onCheckedChange), changedInstance), changedInstance, 48);
        } else {
            changedInstance.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = changedInstance.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new SwitchContentBlock(darkTheme, onCheckedChange, i, i2);
        }
    }

    static {
        DefaultDelay defaultDelay = new DefaultDelay((byte) 18);
        defaultStyle = new StateStyle(defaultDelay, (byte) 1);
        DefaultDelay defaultDelay2 = new DefaultDelay((byte) 19);
        pressedStyle = new StateStyle(defaultDelay2, (byte) 1);
        DefaultDelay defaultDelay3 = new DefaultDelay((byte) 20);
        focusedStyle = new StateStyle(defaultDelay3, (byte) 1);
        DefaultDelay defaultDelay4 = new DefaultDelay((byte) 21);
        disabledStyle = new StateStyle(defaultDelay4, (byte) 1);
    }
}
