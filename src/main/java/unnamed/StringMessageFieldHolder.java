/*
 * Holds one MessageFieldDescriptor, built at class load from FieldTypes.STRING, FieldTypes.MESSAGE
 * and ResultValue.empty().
 */
package unnamed;

public abstract class StringMessageFieldHolder {
   public static final MessageFieldDescriptor stringMessageField;

   static {
      MessageFieldDescriptor fieldDescriptor = new MessageFieldDescriptor(FieldTypes.STRING, FieldTypes.MESSAGE, ResultValue.empty());
      stringMessageField = fieldDescriptor;
   }
}
