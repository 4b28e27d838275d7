/*
 * These are the style names a Challenge document may hold; Firestore matches the stored string to
 * a constant by its name.
 */
package project.entity.old.content

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
enum class Style {
    ALICE_BLUE,
    AQUAMARINE,
    BABY_BLUE,
    BLUSH,
    CORAL,
    DEEP_SKY_BLUE,
    FUCHSIA,
    LAVENDER,
    MINT,
    MUSTARD,
    PALE_ORANGE,
    PUMPKIN,
    QUARTZ,
    RUBY,
    TANGERINE,
    WHISPER,
    DEFAULT,
}
