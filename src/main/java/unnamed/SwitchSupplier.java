/*
 * Supplies a serializer-related value chosen by index each time invoke runs, and the constructor
 * cases build a new object on every call. Indexes 2, 3, 5 and 28 build an enum serializer through
 * brf.q from a qualified enum name, the enum's values, one serial name per entry and an all-null
 * annotation array of the same length. Index 27 asks the enum's companion for its serializer
 * instead. Other indexes wrap a serializer object in qa0 or xn7, or return Unit, null or true.
 */
package unnamed;

import feature.activity.personal.section.RenewSubscription;
import feature.payment.subs.cancel_flow.manage_subscription.view.RenewSubscriptionOnCancelView;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import project.widget.reader_start_buttons.ReaderStartButtons;

public final class SwitchSupplier implements Function0 {
   public final byte index;

   public SwitchSupplier(byte index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
       switch (this.index) {
           case 0:
               // Index 15 builds the same xn7 from the same arguments, and index 16 repeats index
               // 1, so each pair gives objects built the same way.
               return new xn7(sed.a, sm6.a);
           case 1:
               return new qa0(kab.a);
           case 2:
               // The names array and the annotation array both have fourteen slots.
               return brf.q("com.talsano.surveys.entities.survey.SurveyAnswerType",
                       end.values(),
                       new String[]{"smiley_scale", "single", "multiple", "text", "date","csat", "numerical_scale","rating","matrix","nps","form","button_next","button_close","button_link"},
                       new Annotation[][]{null,null, null, null, null, null, null, null, null, null, null, null, null, null});
           case 3:
               return brf.q("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator",
                       zod.values(),
                       new String[]{"or", "and"},
                       new Annotation[][]{null, null});
           case 4:
               return new qa0(pra.a);
           case 5:
               return brf.q("com.talsano.surveys.entities.survey.surveyLogic.range.SurveyLogicRangeCondition",
                       apd.values(), new String[]{"is", "is_not", "is_between", "has_any_value"},
                       new Annotation[][]{null, null, null, null});
           case 6:
               return new qa0(LongSerializer.a);
           case 7: {
               // Indexes 7, 8, 10, 11 and 12 only read a stableFlags value and return Unit.
               int flags = ReaderStartButtons.stableFlags;
               return Unit.INSTANCE;
           }
           case 8: {
               int flags = ReaderStartButtons.stableFlags;
               return Unit.INSTANCE;
           }
           case 9:
               return null;
           case 10: {
               int flags = RenewSubscription.stableFlags;
               return Unit.INSTANCE;
           }
           case 11: {
               int flags = RenewSubscription.stableFlags;
               return Unit.INSTANCE;
           }
           case 12: {
               int flags = RenewSubscriptionOnCancelView.stableFlags;
               return Unit.INSTANCE;
           }
           case 13:
               return Boolean.TRUE;
           case 14:
               return new qa0(wmd.a);
           case 15:
               return new xn7(sed.a, sm6.a);
           case 16:
               return new qa0(kab.a);
           case 17:
               // Indexes 17 to 21, 23 and 24 all wrap the same sed.a.
               return new qa0(sed.a);
           case 18:
               return new qa0(sed.a);
           case 19:
               return new qa0(sed.a);
           case 20:
               return new qa0(sed.a);
           case 21:
               return new qa0(sed.a);
           case 22:
               return new qa0(RestDailyMissionTaskSerializer.INSTANCE);
           case 23:
               return new qa0(sed.a);
           case 24:
               return new qa0(sed.a);
           case 25:
               return new qa0(SentenceSerializer.INSTANCE);
           case 26:
               return new qa0(hsb.a);
           case 27:
               return KeyPointContentType.Companion.serializer();
           case 28:
               return brf.q("data.source.remote.network.rest.entity.RestKeyPointText.Content.Type",
                       KeyPointContentType.values(), new String[]{"TITLE", "TEXT", "QUOTE", "INSIGHT"},
                       new Annotation[][]{null, null, null, null});
           default:
               // Every index from 29 up lands here.
               return new qa0(igb.a);
       }
   }
}
