/*
 * Holds only a static initializer that runs when the class loads. It builds empty lists, bundles,
 * a CompactSet and a propertyWeights bundle, then either wraps the lists in unmodifiable views or
 * reports an error about ranking strategies.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

public final class RankingWeights {
    // Default settings are built once; property weights are rejected unless empty.
    static {
        ArrayList firstList = new ArrayList<>();
        ArrayList secondList = new ArrayList<>();
        new Bundle();
        ArrayList thirdList = new ArrayList<>();
        CompactSet initialSet = new CompactSet(0);
        new Bundle();
        BaseBundle propertyWeights = new Bundle();
        ArrayList fourthList = new ArrayList<>();
        ArrayList fifthList = new ArrayList<>();
        ArrayList sixthList = new ArrayList<>();
        ArrayList seventhList = new ArrayList<>();
        // propertyWeights gets no entries between its creation and this check, so isEmpty is true
        // and the first branch runs.
        if (propertyWeights.isEmpty()) {
            // The set is copied into a list first, so it can be wrapped by unmodifiableList like
            // the others.
            ArrayList setCopy = new ArrayList<>(initialSet);
            Collections.unmodifiableList(firstList);
            Collections.unmodifiableList(secondList);
            Collections.unmodifiableList(thirdList);
            Collections.unmodifiableList(setCopy);
            Collections.unmodifiableList(fourthList);
            Collections.unmodifiableList(seventhList);
            Collections.unmodifiableList(fifthList);
            Collections.unmodifiableList(sixthList);
        } else {
            // On this path none of the lists are wrapped.
            CoroutineErrors.reportError("Property weights are only compatible with the RANKING_STRATEGY_RELEVANCE_SCORE and RANKING_STRATEGY_ADVANCED_RANKING_EXPRESSION ranking strategies.");
        }
    }
}
