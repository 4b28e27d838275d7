/*
 * Combines the current user, their purchase list and the free-to-use flag into a PurchaseInfo, and
 * logs all three inputs before it decides.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class UserSubscriptionMapper extends BaseCombiner implements ComposeItemRenderer, Combiner4 {
    @Override
    public final Object invoke(Object userValue, Object subscriptionsValue, Object freeToUseValue, Object continuation) {
        Pair[] pairs = new Pair[1];
        DatabaseUser user = (DatabaseUser) userValue;
        List subscriptions = (List) subscriptionsValue;
        boolean booleanValue = ((Boolean) freeToUseValue).booleanValue();
        AccessRepository2 accessRepository2 = (AccessRepository2) this.receiver;
        // Each getClass() call throws NullPointerException if the repository or the subscription
        // list is null.
        accessRepository2.getClass();
        subscriptions.getClass();
        // The inputs are logged as one custom key, UserRepository, on the receiver's logger.
        String message = "user = " + user + "   subscriptions = " + subscriptions + "   appIsFreeToUse = " + booleanValue;
        pairs[0] = new Pair("UserRepository", message);
        ((KeyValueLogger) accessRepository2.logger).setCustomKeys(pairs);
        Purchase2 purchase2 = (Purchase2) CollectionsKt.R(subscriptions);
        Object planResult;
        try {
            InstantParserHolder companion = Result4.Companion;
            String str = null;
            if (user != null) {
                str = user.subscriptionType;
            }
            if (str == null) {
                str = "";
            }
            // Locale.ROOT keeps the uppercasing independent of the device locale, and a null user
            // or a null subscription type becomes the empty string.
            String upperCase = str.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            String replace = kotlin.text.c.q(upperCase, "_", "");
            planResult = PlanType.valueOf(replace);
        } catch (Throwable throwable) {
            InstantParserHolder companion = Result4.Companion;
            planResult = new ThrowableHolder(throwable);
        }
        boolean z = planResult instanceof ThrowableHolder;
        PlanType planType = PlanType.FREE;
        if (z) {
            planResult = planType;
        }
        PlanType planType2 = (PlanType) planResult;
        // The branches are tried in order. A non-null purchase uses its own auto-renew flag.
        // Otherwise, an active user subscription uses the user's flag. Otherwise, free-to-use
        // gives PurchaseInfo(true, false, true, plan). Otherwise, everything is false and the plan
        // is forced to FREE.
        return purchase2 != null ? new PurchaseInfo(booleanValue, true, purchase2.isAutoRenewing, planType2) : user != null && user.isSubscriptionActive ? new PurchaseInfo(booleanValue, true, user.isSubscriptionAutoRenewing, planType2) : booleanValue ? new PurchaseInfo(true, false, true, planType2) : new PurchaseInfo(false, false, false, planType);
    }

    /**
     * All arguments go straight to BaseCombiner, and invoke later reads the receiver as an
     * AccessRepository2.
     */
    public UserSubscriptionMapper(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
