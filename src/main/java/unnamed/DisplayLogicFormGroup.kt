/*
 * Decides whether a group of form fields meets a display condition by checking the form's answers
 * for the listed field ids. The condition picks the test for each field: a non-blank answer, a
 * blank or absent answer, or simply that an entry exists. The operator then joins the per-field
 * results with all or any. An empty id list never matches, and the special id for all hidden
 * questions makes any hidden condition match outright.
 */
package unnamed

import unnamed.DisplayLogicCondition.BODY
import unnamed.DisplayLogicCondition.HIDDEN
import unnamed.DisplayLogicCondition.NO_BODY
import unnamed.FieldOperator.ALL
import unnamed.FieldOperator.ANY

data class DisplayLogicFormGroup(
    val condition: DisplayLogicCondition,
    val fieldOperator: FieldOperator,
    val fieldIds: List<Long>
) {

    /**
     * Example with ids [3, 5], field 3 answered "x" and field 5 answered "  ": BODY ALL gives
     * false, BODY ANY true, NO_BODY ALL false, NO_BODY ANY true, and HIDDEN ALL true since both
     * entries exist.
     */
    fun isSatisfiedBy(formData: FormData): Boolean {
        return when (condition) {
            BODY -> {
                when (fieldOperator) {
                    ALL -> {
                        // Needed because all() on an empty list is true; without this check an
                        // empty group would match every form.
                        if (fieldIds.isEmpty()) {
                            return false
                        }

                        // Every field must be present and hold a non-blank answer.
                        return fieldIds.all { fieldId ->
                            val entry = formData.answers
                                .firstOrNull { it.fieldId == fieldId } ?: return false
                            // Only the first entry per field id counts, so a later duplicate entry
                            // with text does not change the result.
                            entry
                                .answer
                                .isNullOrBlank()
                                .not()
                        }
                    }
                    ANY -> {
                        if (fieldIds.isEmpty()) {
                            return false
                        }

                        // A missing field counts as not matching.
                        return fieldIds.any { fieldId ->
                            val entry = formData.answers
                                .firstOrNull { it.fieldId == fieldId } ?: return@any false
                            entry
                                .answer
                                .isNullOrBlank()
                                .not()
                        }
                    }
                }
            }
            NO_BODY -> {
                when (fieldOperator) {
                    ALL -> {
                        if (fieldIds.isEmpty()) {
                            return false
                        }

                        // A missing field or a missing answer counts as blank.
                        return fieldIds.all { fieldId ->
                            formData.answers
                                .firstOrNull { it.fieldId == fieldId }
                                ?.answer
                                ?.isBlank()
                                ?: true
                        }
                    }
                    ANY -> {
                        if (fieldIds.isEmpty()) {
                            return false
                        }

                        // A missing field or a missing answer counts as blank.
                        return fieldIds.any { fieldId ->
                            formData.answers
                                .firstOrNull { it.fieldId == fieldId }
                                ?.answer
                                ?.isBlank()
                                ?: true
                        }
                    }
                }
            }
            HIDDEN -> {
                // Checked before the empty-list guard and regardless of operator, so an id list
                // holding only this value matches every form.
                if (fieldIds.contains(ALL_HIDDEN_QUESTIONS)) {
                    return true
                }

                return when (fieldOperator) {
                    ALL -> {
                        if (fieldIds.isEmpty()) {
                            return false
                        }

                        // Only the presence of an entry is tested; its answer may be null or blank
                        // and still count.
                        fieldIds.all { fieldId ->
                            formData.answers.any { answer -> answer.fieldId == fieldId }
                        }
                    }
                    ANY -> {
                        if (fieldIds.isEmpty()) {
                            return false
                        }

                        fieldIds.any { fieldId ->
                            formData.answers.any { answer -> answer.fieldId == fieldId }
                        }
                    }
                }
            }
        }
    }

    companion object {

        // Field id that makes a hidden condition match unconditionally.
        const val ALL_HIDDEN_QUESTIONS = -1L
    }
}
