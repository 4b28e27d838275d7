/*
 * Contract exposing a state object with action, change, reset and dismiss callbacks; only the
 * action callback has a setter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StateCallbacks {
    Function1 getOnAction();

    Function1 getOnChange();

    Function0 getOnReset();

    Function1 getOnDismiss();

    Object getState();

    void setOnAction(Function1 onAction);
}
