// Stand-in for Firebase Realtime Database's @PropertyName (not served by any registry): the name a
// property is stored under. Nothing reads it here.
package unnamed

@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedKey(val value: String)
