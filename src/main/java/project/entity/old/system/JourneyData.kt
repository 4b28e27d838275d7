/*
 * Holds the answers gathered on the journey screens, exposing most of them both as plain
 * properties and as read-only StateFlows. Each observable field pairs a private MutableStateFlow
 * with a public asStateFlow view, and the matching property reads and writes that flow, so a write
 * through the property reaches every collector. isIntimacyCoach, areasSelected, areasPriority,
 * attractionChannels and learningTypes are plain vars that nothing can observe. timePeriods also
 * calls an optional listener on each assignment.
 */
package project.entity.old.system

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.Age
import unnamed.AttractionChannel
import unnamed.Gender
import unnamed.Goal
import unnamed.LearningType
import unnamed.TimePeriod

class JourneyData {

    var isIntimacyCoach = false

    /**
     * Starts as null until set. StateFlow skips an emission when the new value equals the current
     * one.
     */
    private val _genderObservable = MutableStateFlow<Gender?>(null)
    val genderObservable = _genderObservable.asStateFlow()
    private val _ageObservable = MutableStateFlow<Age?>(null)
    val ageObservable = _ageObservable.asStateFlow()
    private val _goalsObservable = MutableStateFlow(emptyList<Goal>())
    val goalsObservable = _goalsObservable.asStateFlow()
    private val _areasObservable = MutableStateFlow(emptyList<String>())
    val areasObservable = _areasObservable.asStateFlow()

    var areasSelected = emptyList<String>()
    var areasPriority = emptyMap<String, Int>()

    /**
     * The daily goal and streak days start at 0 rather than null, so readers cannot tell an unset
     * value from an explicit 0.
     */
    private val _dailyGoalObservable = MutableStateFlow(0)
    val dailyGoalObservable = _dailyGoalObservable.asStateFlow()

    private val _streakCommitmentDaysObservable = MutableStateFlow(0)
    val streakCommitmentDaysObservable = _streakCommitmentDaysObservable.asStateFlow()

    private val _timePeriodsObservable = MutableStateFlow(emptyList<TimePeriod>())
    val timePeriodsObservable = _timePeriodsObservable.asStateFlow()

    private val _selectedBookIdsObservable = MutableStateFlow(emptyList<String>())
    val selectedBookIdsObservable = _selectedBookIdsObservable.asStateFlow()

    var attractionChannels = listOf<AttractionChannel>()
    var learningTypes = listOf<LearningType>()

    /**
     * Recomputed from the current goals on every read, and an empty list when there are no goals.
     */
    val goalsNames: List<String>
        get() = goals.map { it.name }

    var gender: Gender?
        get() = _genderObservable.value
        set(value) {
            // update with a constant lambda simply replaces the value, whatever the current one
            // is.
            _genderObservable.update { value }
        }

    var age: Age?
        get() = _ageObservable.value
        set(value) {
            _ageObservable.update { value }
        }

    var goals: List<Goal>
        get() = _goalsObservable.value
        set(value) {
            _goalsObservable.update { value }
        }

    var areas: List<String>
        get() = _areasObservable.value
        set(value) {
            _areasObservable.update { value }
        }


    var selectedBookIds: List<String>
        get() = _selectedBookIdsObservable.value
        set(value) {
            _selectedBookIdsObservable.update { value }
        }

    var dailyGoal: Int
        get() = _dailyGoalObservable.value
        set(value) {
            _dailyGoalObservable.update { value }
        }

    var streakCommitmentDays: Int
        get() = _streakCommitmentDaysObservable.value
        set(value) {
            _streakCommitmentDaysObservable.update { value }
        }

    var timePeriods: List<TimePeriod>
        get() = _timePeriodsObservable.value
        set(value) {
            _timePeriodsObservable.update { value }
            // Runs after the flow is updated, so the listener sees the new list in timePeriods
            // too. Unlike the flow, it fires even when the new list equals the old one.
            onTimePeriodsChangeListener?.invoke(value)
        }

    /**
     * Holds a single callback: assigning a new one replaces the previous one, and null turns the
     * callback off.
     */
    var onTimePeriodsChangeListener: ((List<TimePeriod>) -> Unit)? = null
}
