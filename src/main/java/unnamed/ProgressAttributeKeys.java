/*
 * Builds, once when the class loads, two named attribute keys for upload and download progress
 * listeners, each carrying type info built from ProgressListener, plus a body-progress value from
 * ClientPlugins.createPlugin under the name "BodyProgress".
 */
package unnamed;

public abstract class ProgressAttributeKeys {
   public static final AttributeKey uploadProgressKey;
   public static final AttributeKey downloadProgressKey;
   public static final ProgressBodyKey bodyProgressKey;

   static {
      ClassReference listenerClass;
      TypeReference listenerType;
      listenerClass = ReflectionFactory.createKClass(ProgressListener.class);
      listenerType = null;
      try {
         listenerType = ReflectionFactory.createTypeReference(ProgressListener.class);
      } catch (Throwable e) {
      }

      TypeInfo uploadTypeInfo = new TypeInfo(listenerClass, false, listenerType);
      uploadProgressKey = new AttributeKey("UploadProgressListenerAttributeKey", uploadTypeInfo);
      listenerClass = ReflectionFactory.createKClass(ProgressListener.class);
      try {
         listenerType = ReflectionFactory.createTypeReference(ProgressListener.class);
      } catch (Throwable e) {
         // Set to null again here because a failure on this attempt would otherwise leave the type
         // reference from the first attempt in place.
         listenerType = null;
      }

      TypeInfo downloadTypeInfo = new TypeInfo(listenerClass, false, listenerType);
      downloadProgressKey = new AttributeKey("DownloadProgressListenerAttributeKey", downloadTypeInfo);
      bodyProgressKey = ClientPlugins.createPlugin("BodyProgress", new ProgressBodyFactory((byte) 9));
   }
}
