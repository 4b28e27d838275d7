/*
 * View model for the PMF screen; it passes HeadwayContext.PMF to the base model and adds nothing
 * else.
 */
package com.miretra.books.presentation.screens.pmf;

import project.analytics.events.HeadwayContext;
import project.presentation.BaseViewModel;

public final class PmfViewModel extends BaseViewModel {
    public PmfViewModel() {
        super(HeadwayContext.PMF);
    }
}
