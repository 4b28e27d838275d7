/*
 * Acts as a no-argument function whose result is picked by a byte fixed at construction, so one
 * class serves as many separate factories. Most branches either pass vhe.G a fully qualified type
 * name, an enum's constants, one wire string per constant and one null annotation entry per
 * constant, or wrap a single object in a new vb0. A few branches read a static field and return
 * Unit, and others return null or Boolean.TRUE.
 */
package unnamed;

import feature.activity.personal.section.RenewSubscription;
import feature.payment.subs.cancel_flow.manage_subscription.view.RenewSubscriptionOnCancelView;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import project.widget.reader_start_buttons.ReaderStartButtons;

public final class ConfigProvider implements Function0 {
    /**
     * Picks the branch in invoke. Any value other than 0 to 28, negatives included, reaches the
     * default branch.
     */
    public final byte caseId;

    public ConfigProvider(byte b) {
        this.caseId = b;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Names pair with constants by position: "or" goes with values()[0] and "and" with
                // values()[1], so reordering the enum changes the mapping.
                return vhe.G("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", SurveyLogicOperator.values(), new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 1:
                return new vb0(p4b.a);
            case 2:
                return vhe.G("com.talsano.surveys.entities.survey.surveyLogic.range.SurveyLogicRangeCondition", SurveyLogicRangeCondition.values(), new String[]{"is", "is_not", "is_between", "has_any_value"}, new Annotation[][]{null, null, null, null});
            case 3:
                return new vb0(n18.a);
            case 4:
                // Cases 4, 5, 7, 8 and 9 only read a static stable field, which forces that class
                // to initialize, and then return Unit.
                int i = ReaderStartButtons.stable;
                return Unit.INSTANCE;
            case 5:
                int i2 = ReaderStartButtons.stable;
                return Unit.INSTANCE;
            case 6:
                // The only branch that yields null, so a caller using case 6 must handle a null
                // result.
                return null;
            case 7:
                int i3 = RenewSubscription.stable;
                return Unit.INSTANCE;
            case 8:
                int i4 = RenewSubscription.stable;
                return Unit.INSTANCE;
            case 9:
                int i5 = RenewSubscriptionOnCancelView.stable;
                return Unit.INSTANCE;
            case 10:
                return Boolean.TRUE;
            case 11:
                return new vb0(k0e.a);
            case 12:
                // Case 12 is the only branch that combines two objects, gsd.a and op6.a, in a gr7.
                return new gr7(gsd.a, op6.a);
            case 13:
                return new vb0(RestEntrySerializer.INSTANCE);
            case 14:
                return new vb0(gsd.a);
            case 15:
                // Each call builds a new vb0, even in cases that wrap the same gsd.a.
                return new vb0(gsd.a);
            case 16:
                return new vb0(gsd.a);
            case 17:
                return new vb0(gsd.a);
            case 18:
                return new vb0(gsd.a);
            case 19:
                return new vb0(RestEntryDetailSerializer.INSTANCE);
            case 20:
                return new vb0(gsd.a);
            case 21:
                return new vb0(gsd.a);
            case 22:
                return new vb0(SentenceSerializer.INSTANCE);
            case 23:
                return new vb0(RestBlockSerializer.INSTANCE);
            case 24:
                return KeyPointContentType.Companion.serializer();
            case 25:
                // Four wire names map in order to the four KeyPointContentType constants. Case 24
                // instead asks the enum's companion for its serializer.
                return vhe.G("data.source.remote.network.rest.entity.RestKeyPointText.Content.Type", KeyPointContentType.values(), new String[]{"TITLE", "TEXT", "QUOTE", "INSIGHT"}, new Annotation[][]{null, null, null, null});
            case 26:
                return new vb0(KeyPointContentSerializer.INSTANCE);
            case 27:
                return new vb0(gsd.a);
            case 28:
                return new vb0(KeyPointTextSerializer.INSTANCE);
            // Cases 29 and up, and negative ids, all get the RestSummarySerializer wrapper.
            default:
                return new vb0(RestSummarySerializer.INSTANCE);
        }
    }
}
