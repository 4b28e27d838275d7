/*
 * Each instance carries a one-byte kind that picks which of several unrelated single-argument
 * actions invoke performs. The argument is cast to whatever type that kind expects, so a
 * mismatched argument throws ClassCastException. Several kinds configure a BarsConfig and hand it
 * a nested ActionHandler3 of another kind, which later hides one bar on a BarsBuilder; this chains
 * two instances of the same class through the kind number.
 */
package unnamed;

import io.customer.messaginginapp.inbox.NotificationInbox;
import io.customer.messaginginapp.state.InAppMessagingState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionHandler3 implements Function1 {

    /**
     * Chosen once at construction; any value not matched by a case, including 29 and negative
     * bytes, falls to the default branch.
     */
    public final byte kind;

    public ActionHandler3(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            case 0:
                // Returns true whatever the argument, so this kind acts as an always-true
                // predicate.
                return Boolean.TRUE;
            case 1:
                SemanticsHelpers.applyDefault((SemanticsReceiver) t);
                return Unit.INSTANCE;
            case 2: {
                SemanticsReceiver receiver = (SemanticsReceiver) t;
                SemanticsKey key = SemanticsKeys.UNIT_FLAG;
                Unit unit = Unit.INSTANCE;
                receiver.set(key, unit);
                return unit;
            }
            case 3: {
                Interval interval = (Interval) t;
                // Only the two interval ends and the opening bracket, separator and closing
                // parenthesis are passed; the exact layout is left to formatRange.
                return StringHelpers.formatRange(interval.start, interval.end, "[", ", ", ")");
            }
            case 4: {
                Map.Entry entry = (Map.Entry) t;
                Object value = entry.getValue();
                // Byte-array values are joined element by element with ", " so they print as
                // contents; any other value, including null, goes through String.valueOf.
                String s = value instanceof byte[] ? ArrayHelpers.joinToString((byte[]) value, ", ", null, 56)
                        : String.valueOf(entry.getValue());
                // Each entry becomes one line starting with two spaces, then the key name, " = "
                // and the value text.
                return StringJoins.concat(new StringBuilder("  "), ((PreferenceKey) entry.getKey()).name, " = ", s);
            }
            case 5: {
                TextValue textValue = (TextValue) t;
                return TextValue.copyDefault(textValue, null, 1);
            }
            case 6: {
                // Kinds 6, 14, 18, 22 and 26 pass false with 251 and nest a handler that calls
                // showTop(false); kinds 7, 15, 19, 23 and 27 pass true with 249 and nest one that
                // calls showBottom(false).
                BarsConfig config = (BarsConfig) t;
                BarsConfig.configure(config, false, true, new ActionHandler3((byte) 9), 251);
                return Unit.INSTANCE;
            }
            case 7: {
                BarsConfig config = (BarsConfig) t;
                BarsConfig.configure(config, true, true, new ActionHandler3((byte) 8), 249);
                return Unit.INSTANCE;
            }
            case 8: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showBottom(false);
                return Unit.INSTANCE;
            }
            case 9: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showTop(false);
                return Unit.INSTANCE;
            }
            // Kinds 10 and 12 do nothing and just return Unit.
            case 10:
                return Unit.INSTANCE;
            case 11:
                return NotificationInbox.b((InAppMessagingState) t);
            case 12:
                return Unit.INSTANCE;
            case 13: {
                Function0 function = (Function0) t;
                // Runs the supplied callback right away; its own return value is ignored.
                function.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                BarsConfig config = (BarsConfig) t;
                BarsConfig.configure(config, false, true, new ActionHandler3((byte) 17), 251);
                return Unit.INSTANCE;
            }
            case 15: {
                BarsConfig config = (BarsConfig) t;
                BarsConfig.configure(config, true, true, new ActionHandler3((byte) 16), 249);
                return Unit.INSTANCE;
            }
            case 16: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showBottom(false);
                return Unit.INSTANCE;
            }
            case 17: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showTop(false);
                return Unit.INSTANCE;
            }
            case 18: {
                BarsConfig config = (BarsConfig) t;
                BarsConfig.configure(config, false, true, new ActionHandler3((byte) 21), 251);
                return Unit.INSTANCE;
            }
            case 19: {
                BarsConfig config = (BarsConfig) t;
                BarsConfig.configure(config, true, true, new ActionHandler3((byte) 20), 249);
                return Unit.INSTANCE;
            }
            case 20: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showBottom(false);
                return Unit.INSTANCE;
            }
            case 21: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showTop(false);
                return Unit.INSTANCE;
            }
            case 22: {
                BarsConfig config = (BarsConfig) t;
                BarsConfig.configure(config, false, true, new ActionHandler3((byte) 25), 251);
                return Unit.INSTANCE;
            }
            case 23: {
                BarsConfig config = (BarsConfig) t;
                BarsConfig.configure(config, true, true, new ActionHandler3((byte) 24), 249);
                return Unit.INSTANCE;
            }
            case 24: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showBottom(false);
                return Unit.INSTANCE;
            }
            case 25: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showTop(false);
                return Unit.INSTANCE;
            }
            case 26: {
                BarsConfig config = (BarsConfig) t;
                BarsConfig.configure(config, false, true, new ActionHandler3((byte) 28), 251);
                return Unit.INSTANCE;
            }
            case 27: {
                BarsConfig config = (BarsConfig) t;
                // Kind 29 has no case of its own and is served by the default branch, which hides
                // the bottom bar.
                BarsConfig.configure(config, true, true, new ActionHandler3((byte) 29), 249);
                return Unit.INSTANCE;
            }
            case 28: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showTop(false);
                return Unit.INSTANCE;
            }
            default: {
                BarsBuilder builder = (BarsBuilder) t;
                builder.showBottom(false);
                return Unit.INSTANCE;
            }
        }
    }
}
