/*
 * Four plain constants with no fields or methods, in the old book package.
 */
package project.entity.old.book

enum class Type {
    TITLE,
    TEXT,
    QUOTE,
    INSIGHT
}
