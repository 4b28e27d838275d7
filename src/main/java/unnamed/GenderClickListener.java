package unnamed;

import android.view.View;

import project.entity.system.JourneyData.Gender;

public final class GenderClickListener implements View.OnClickListener {
   public final byte type;
   public final GenderOnboardingFragment owner;

   public GenderClickListener(GenderOnboardingFragment owner, byte type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      // Type 0 selects MALE and 1 selects FEMALE. Any other byte selects OTHER. Every path then
      // calls handleResult(0, 0): the step takes the answer.
      switch (this.type) {
         case 0:
            this.owner.getViewModel().getGender().setValue(Gender.MALE);
            this.owner.handleResult(0, 0);
            break;
         case 1:
            this.owner.getViewModel().getGender().setValue(Gender.FEMALE);
            this.owner.handleResult(0, 0);
            break;
         default:
            this.owner.getViewModel().getGender().setValue(Gender.OTHER);
            this.owner.handleResult(0, 0);
      }
   }
}
