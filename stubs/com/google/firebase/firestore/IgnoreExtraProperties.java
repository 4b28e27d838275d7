/*
 * Stand-in for the Firebase Cloud Firestore client's annotation of this name (no registry
 * serves that library here). Marks an entity whose unknown stored fields are skipped when a
 * document is mapped to it.
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
