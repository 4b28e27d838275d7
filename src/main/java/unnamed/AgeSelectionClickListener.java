package unnamed;

/**
 * Options 0 to 3 map to the four lower age ranges, and any other value selects AGE_55.
 */
public final class AgeSelectionClickListener implements android.view.View.OnClickListener {

    public final byte option;

    public final AgeSelectionScreen screen;

    public AgeSelectionClickListener(AgeSelectionScreen screen, byte b) {
        this.option = b;
        this.screen = screen;
    }

    @Override
    public final void onClick(android.view.View view) {
        AgeSelectionScreen ageScreen;
        AgeRange ageRange;
        switch (this.option) {
            case 0:
                ageScreen = this.screen;
                ageRange = AgeRange.AGE_18_24;
                break;
            case 1:
                ageScreen = this.screen;
                ageRange = AgeRange.AGE_25_34;
                break;
            case 2:
                ageScreen = this.screen;
                ageRange = AgeRange.AGE_35_44;
                break;
            case 3:
                ageScreen = this.screen;
                ageRange = AgeRange.AGE_45_54;
                break;
            default:
                ageScreen = this.screen;
                ageRange = AgeRange.AGE_55;
                break;
        }
        AgeSelectionViewModel viewModel = ageScreen.getViewModel();
        viewModel.getClass();
        // Every click pushes the range to the view model, even if it is already selected.
        viewModel.selectedAge.update(ageRange);
    }
}
