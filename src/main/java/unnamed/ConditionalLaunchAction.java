/*
 * A no-argument callback that checks, by its kind code, whether the binder allows a primary or
 * secondary launch and, if so, starts a SurveyStepCoroutine in the stored scope. It reports
 * whether that coroutine was started. Kinds 0 and 2 use the primary check with mode 0, while kind
 * 1 and every other value use the secondary check with mode 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConditionalLaunchAction implements Function0 {

    /**
     * Branch selector, so 2 behaves exactly like 0, and 3, any larger value or a negative byte
     * behaves like 1.
     */
    public final byte kind;
    public final ContentBinder binder;
    public final CoroutineScope3 scope;

    public ConditionalLaunchAction(ContentBinder contentBinder, CoroutineScope3 coroutineScope3, byte b) {
        this.kind = b;
        this.binder = contentBinder;
        this.scope = coroutineScope3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        CoroutineScope3 coroutineScope3 = this.scope;
        ContentBinder contentBinder = this.binder;
        boolean z = false;
        switch (b) {
            case 0:
                if (contentBinder.canLaunchPrimary()) {
                    CoroutineLaunchKt.launch(coroutineScope3, null, null, new SurveyStepCoroutine(contentBinder, null, (byte) 0), 3);
                    z = true;
                }
                // True only when a coroutine was scheduled; false means the binder refused and
                // nothing ran.
                return Boolean.valueOf(z);
            case 1:
                if (contentBinder.canLaunchSecondary()) {
                    CoroutineLaunchKt.launch(coroutineScope3, null, null, new SurveyStepCoroutine(contentBinder, null, (byte) 1), 3);
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                if (contentBinder.canLaunchPrimary()) {
                    CoroutineLaunchKt.launch(coroutineScope3, null, null, new SurveyStepCoroutine(contentBinder, null, (byte) 0), 3);
                    z = true;
                }
                return Boolean.valueOf(z);
            // Reached for 3 and any other unlisted byte.
            default:
                if (contentBinder.canLaunchSecondary()) {
                    CoroutineLaunchKt.launch(coroutineScope3, null, null, new SurveyStepCoroutine(contentBinder, null, (byte) 1), 3);
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
