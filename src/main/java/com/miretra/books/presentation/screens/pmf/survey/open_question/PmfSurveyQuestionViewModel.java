/*
 * Holds the state for an open-question survey screen: the constructor passes a fixed analytics
 * context to the base class and keeps the analytics and survey store, and answer is a LiveState of
 * String.
 */
package com.miretra.books.presentation.screens.pmf.survey.open_question;

import project.analytics.events.HeadwayContext;
import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.LiveState;
import unnamed.PmfSurveyStore;

public final class PmfSurveyQuestionViewModel extends BaseViewModel {
    public final Analytics analytics;
    public final PmfSurveyStore surveyStore;
    public final LiveState<String> answer = new LiveState<>();

    public PmfSurveyQuestionViewModel(Analytics analytics, PmfSurveyStore surveyStore) {
        super(HeadwayContext.PMF_SURVEY_QUESTION);
        this.analytics = analytics;
        this.surveyStore = surveyStore;
    }
}
