// Stand-in for Cloud Firestore's @IgnoreExtraProperties (not served by any registry): marks a class
// whose documents may carry fields that the class lacks. Nothing reads it here.
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Pp0
