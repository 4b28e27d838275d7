/*
 * Acts as a no-argument factory whose stored kind chooses what invoke builds. Each call creates or
 * looks up a fresh result, so every call to invoke repeats the work. Kinds 4 to 7 read the global
 * f34.f and report "KoinApplication has not been started" when it is null. Kinds 4 and 5 return a
 * zr2 wrapping a factory of kind 6 or 7, so the lookup is done again when that inner factory is
 * invoked. Kinds 15, 16, 18, 21, 23 and 24 build values through Check.G from a qualified name, the
 * constants of an enum, their serial names and one null annotation entry per constant.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.SnapshotStateKt;

import java.lang.annotation.Annotation;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final byte kind;

    /**
     * The argument is ignored, and this constructor always selects kind 11.
     */
    public ProviderFactory(ItemState itemState) {
        kind = 11;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Stays null for kind 10 when neither map holds an od3, and for kinds 4 to 7 if the error
        // helper returns instead of throwing.
        Object result = null;
        switch (kind) {
            case 0:
                // A new view id is generated on every call.
                return View.generateViewId();
            case 1:
                {
                    lz0 scope = lz0.x;
                    return new yre(scope);
                }
            case 2:
                throw new IllegalStateException("should not be used in favor of LocalKoinScopeContext");
            case 3:
                throw new IllegalStateException("should not be used in favor of getKoin()");
            case 4:
                {
                    LazyViewHolder koin = f34.f;
                    if (koin != null) {
                        fnc rootScope = ((jnc) koin.d).d;
                        // Kind 4 pairs the root scope (koin.d.d) with a factory of kind 6, which
                        // reads that same scope again at its own invoke time.
                        ProviderFactory factory = new ProviderFactory((byte) 6);
                        result = new zr2(rootScope, factory);
                    } else {
                        ErrorHelper.throwIllegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 5:
                {
                    LazyViewHolder koin = f34.f;
                    if (koin != null) {
                        ProviderFactory factory = new ProviderFactory((byte) 7);
                        // Kind 5 wraps the application object itself, which a kind 7 factory
                        // returns when invoked.
                        result = new zr2(koin, factory);
                    } else {
                        ErrorHelper.throwIllegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 6:
                {
                    LazyViewHolder koin = f34.f;
                    if (koin != null) {
                        result = ((jnc) koin.d).d;
                    } else {
                        ErrorHelper.throwIllegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 7:
                {
                    LazyViewHolder koin = f34.f;
                    if (koin != null) {
                        result = koin;
                    } else {
                        ErrorHelper.throwIllegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 8:
                // Each call returns a new state that starts at false and compares values
                // structurally.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return new FloatProvider(-1);
            case 10:
                {
                    rz3 registry = qfc.c;
                    // Looks up od3 by its class name, first in map a and then in map b. An entry
                    // that is not an od3 counts as missing.
                    Object fromA = ((ConcurrentHashMap) registry.a).get(od3.class.getName());
                    od3 instance = (od3) (!(fromA instanceof od3) ? null : fromA);
                    if (instance == null) {
                        Object fromB = ((ConcurrentHashMap) registry.b).get(od3.class.getName());
                        // result is still null here, so when neither map holds an od3 the method
                        // returns null.
                        instance = (od3) (fromB instanceof od3 ? fromB : result);
                    }
                    return instance;
                }
            case 11:
                {
                    uyd context = Check.g();
                    // Calls k() on qfc.c before the context is built. Its result is not used.
                    qfc.c.k();
                    ht3 dispatcher = h34.a;
                    // Combines the Check.g() context with sr3.c and passes the result to Check.d.
                    return Check.d(kotlin.coroutines.e.c(context, sr3.c));
                }
            case 12:
                return ce0.a;
            case 13:
                return null;
            case 14:
                return Unit.INSTANCE;
            case 15:
                // The fourteen serial names are matched by position against AnswerType.values().
                // Reordering either the constants or this array would pair names with the wrong
                // constants. Kind 23 builds the same value.
                return Check.G("com.talsano.surveys.entities.survey.SurveyAnswerType", AnswerType.values(),
                        new String[]{"smiley_scale", "single", "multiple", "text", "date", "csat", "numerical_scale",
                        "rating", "matrix", "nps", "form", "button_next", "button_close", "button_link"},
                        new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null});
            case 16:
                // Kinds 16, 21 and 24 build the same value from the two GroupOperator constants,
                // named "or" and "and".
                return Check.G("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", GroupOperator.values(),
                        new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 17:
                {
                    ca8 instance = ca8.a;
                    return new vb0(instance);
                }
            case 18:
                // The four names are matched by position against h2e.values().
                return Check.G("com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyLogicMatrixCondition",
                        h2e.values(), new String[]{"is", "is_not", "is_between", "has_any_value"},
                        new Annotation[][]{null, null, null, null});
            case 19:
                {
                    n18 instance = n18.a;
                    return new vb0(instance);
                }
            case 20:
                {
                    n18 instance = n18.a;
                    return new vb0(instance);
                }
            case 21:
                return Check.G("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", GroupOperator.values(),
                        new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 22:
                // A new random UUID is created on every call.
                return UUID.randomUUID();
            case 23:
                return Check.G("com.talsano.surveys.entities.survey.SurveyAnswerType", AnswerType.values(),
                        new String[]{"smiley_scale", "single", "multiple", "text", "date", "csat", "numerical_scale",
                        "rating", "matrix", "nps", "form", "button_next", "button_close", "button_link"},
                        new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null});
            case 24:
                return Check.G("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", GroupOperator.values(),
                        new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 25:
                {
                    lw8 instance = lw8.a;
                    return new vb0(instance);
                }
            case 26:
                return SetMatchType.Companion.serializer();
            case 27:
                {
                    n18 instance = n18.a;
                    return new vb0(instance);
                }
            case 28:
                {
                    gu1 instance = gu1.a;
                    return new vb0(instance);
                }
            // Reached by every kind above 28 and by any negative byte.
            default:
                {
                    gsd instance = gsd.a;
                    return new vb0(instance);
                }
        }
    }

    public ProviderFactory(byte kind) {
        this.kind = kind;
    }
}
