/*
 * Click listener that hands one fixed age range to an OnboardingAgeFragment. The byte given at
 * construction picks the range, and onClick passes it to selectAge.
 */
package unnamed;

import project.entity.system.JourneyData.Age;

public final class AgeSelectionClickListener implements android.view.View.OnClickListener {

    /**
     * Values 0 to 3 pick the four ranges from AGE_18_24 to AGE_45_54. Any other value, including a
     * negative one, falls through to AGE_55.
     */
    public final byte option;

    public final OnboardingAgeFragment screen;

    public AgeSelectionClickListener(OnboardingAgeFragment screen, byte b) {
        this.option = b;
        this.screen = screen;
    }

    @Override
    public final void onClick(android.view.View view) {
        OnboardingAgeFragment ageScreen;
        Age ageRange;
        switch (this.option) {
            case 0:
                ageScreen = this.screen;
                ageRange = Age.AGE_18_24;
                break;
            case 1:
                ageScreen = this.screen;
                ageRange = Age.AGE_25_34;
                break;
            case 2:
                ageScreen = this.screen;
                ageRange = Age.AGE_35_44;
                break;
            case 3:
                ageScreen = this.screen;
                ageRange = Age.AGE_45_54;
                break;
            default:
                ageScreen = this.screen;
                ageRange = Age.AGE_55;
                break;
        }
        ageScreen.selectAge(ageRange);
    }
}
