// Stand-in for Firebase Realtime Database's @IgnoreExtraProperties (not served by any registry):
// marks a class whose stored form may carry fields that the class lacks. Nothing reads it here.
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DataModel
