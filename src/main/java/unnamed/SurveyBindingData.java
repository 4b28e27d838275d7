/*
 * Value holder that links a survey question to its header data and a comment hint. Equality,
 * hashing and the text form are all built from those three fields.
 */
package unnamed;

public final class SurveyBindingData {
   public final SurveyQuestion surveyPoint;
   public final ConfigParcel questionHeader;
   public final String commentHint;

   /**
    * The bindingData parameter is stored as questionHeader. equals and hashCode dereference all
    * three fields, so a null in any of them makes those calls throw.
    */
   public SurveyBindingData(SurveyQuestion surveyPoint, ConfigParcel bindingData, String commentHint) {
      this.surveyPoint = surveyPoint;
      this.questionHeader = bindingData;
      this.commentHint = commentHint;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits to true before any field is compared.
      if (this != other) {
         if (other instanceof SurveyBindingData) {
            SurveyBindingData that = (SurveyBindingData)other;
            if (this.surveyPoint.equals(that.surveyPoint) && this.questionHeader.equals(that.questionHeader) && this.commentHint.equals(that.commentHint)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the three hashes in declaration order with multiplier 31, using the same fields
      // as equals so that equal objects hash alike.
      return (this.surveyPoint.hashCode() * 31 + this.questionHeader.hashCode()) * 31 + this.commentHint.hashCode();
   }

   @Override
   public final String toString() {
      // The header field is labelled questionHeaderBindingData in the output, not questionHeader.
      StringBuilder builder = new StringBuilder("BindingData(surveyPoint=");
      builder.append(this.surveyPoint);
      builder.append(", questionHeaderBindingData=");
      builder.append(this.questionHeader);
      builder.append(", commentHint=");
      return CardManager.appendCloseParen(builder, this.commentHint, ')');
   }
}
