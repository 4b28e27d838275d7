/*
 * Extends f25 with one getter returning a raw List of items.
 */
package unnamed;

import java.util.List;

public interface SurveyListHolder extends f25 {

    List getItems();
}
