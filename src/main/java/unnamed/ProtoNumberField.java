/*
 * Annotation giving a field its tag number and integer encoding, which defaults to nxa.DEFAULT.
 */
package unnamed;

public @interface ProtoNumberField {

    int tag();

    nxa intEncoding() default nxa.DEFAULT;
}
