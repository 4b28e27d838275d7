/*
 * Builds a fixed list of four survey steps and checks the repository's stored state once, at
 * construction. Step 0 pairs lv3 with null; steps 1 to 3 pair bv3 with entries 0, 1 and 2 of
 * hv3.b. When the stored state is a SurveyState.c, its a value is passed with restoredStep to r.
 * currentStep and restoredStep start as new ek5 holders.
 */
package com.miretra.books.presentation.screens.pmf.survey;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.pmf.SurveyState;
import project.presentation.BaseViewModel;

import unnamed.bv3;
import unnamed.ek5;
import unnamed.fv3;
import unnamed.hv3;
import unnamed.l6;
import unnamed.lo3;
import unnamed.lv3;
import unnamed.rp0;
import unnamed.zu3;

public final class PmfSurveyViewModel extends BaseViewModel {
    public final zu3 surveyRepository;
    public final l6 analytics;
    public final List<lo3<Class<? extends fv3>, Object>> steps;
    public final ek5<Integer> currentStep;
    public final ek5<Integer> restoredStep;

    public PmfSurveyViewModel(zu3 surveyRepository, l6 analytics) {
        super(HeadwayContext.PMF_SURVEY);

        this.surveyRepository = surveyRepository;
        this.analytics = analytics;

        lo3[] array = new lo3[4];
        // Stays null unless the stored state is a SurveyState.c.
        SurveyState.c savedState = null;
        final Class<lv3> clazz = lv3.class;
        final Class<bv3> clazz2 = bv3.class;

        array[0] = new lo3(clazz, null);

        final hv3 questions = hv3.a;
        array[1] = new lo3(clazz2, hv3.b.get(0));
        array[2] = new lo3(clazz2, hv3.b.get(1));
        array[3] = new lo3(clazz2, hv3.b.get(2));

        steps = rp0.s(array);
        currentStep = new ek5<>();
        restoredStep = new ek5<>();

        final SurveyState surveyState = this.surveyRepository.e();
        // instanceof is false for null and for any other state, and in both cases restoredStep is
        // left untouched.
        if (surveyState instanceof SurveyState.c) {
            savedState = (SurveyState.c) surveyState;
        }

        if (savedState != null) {
            r(restoredStep, savedState.a);
        }
    }
}
