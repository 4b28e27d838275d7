package unnamed;

import android.view.View;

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
      // calls proceed(0, 0).
      switch (this.type) {
         case 0:
            ((GenderViewModel) this.owner.viewModel.getValue()).selectedGender.k(Gender.MALE);
            this.owner.proceed(0, 0);
            break;
         case 1:
            ((GenderViewModel) this.owner.viewModel.getValue()).selectedGender.k(Gender.FEMALE);
            this.owner.proceed(0, 0);
            break;
         default:
            ((GenderViewModel) this.owner.viewModel.getValue()).selectedGender.k(Gender.OTHER);
            this.owner.proceed(0, 0);
      }
   }
}
