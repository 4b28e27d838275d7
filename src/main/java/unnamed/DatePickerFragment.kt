/*
 * Shows a date picker dialog preset to the date stored in the arguments, or to today, and sends
 * the chosen date with the point id back to the target fragment as an activity result. Calendar
 * and dialog months count from 0 while PickedDate months count from 1, so the code converts in
 * each direction.
 */
package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val selectedDate = arguments?.let {
            // From API 33 the typed getParcelable overload is used; older releases fall back to
            // the untyped call with a safe cast, so a value of the wrong type yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("selected_date", PickedDate::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("selected_date") as? PickedDate
            }
        }
        val currentCalendar = Calendar.getInstance()
        val currentYear = currentCalendar.get(Calendar.YEAR)
        val currentMonth = currentCalendar.get(Calendar.MONTH) + 1
        val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
        val currentDate = PickedDate(currentYear, currentMonth, currentDay)
        val year = selectedDate?.year ?: currentYear
        // Both sources are 1-based here, since the current month got 1 added above; subtracting 1
        // gives the dialog's 0-based month, so a stored 3 becomes 2.
        val month = (selectedDate?.month ?: currentMonth) - 1
        val day = (selectedDate ?: currentDate).day

        return DatePickerDialog(
            requireContext(),
            com.miretra.books.R.style.Widget_DatePickerDialog_Micro,
            this,
            year,
            month,
            day
        )
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val newDate =
            PickedDate(year, month + 1, day)
        // Without arguments nothing is sent back; a missing point id reads as 0.
        arguments?.let {
            val pointId = it.getLong("point_id")
            val data = Intent().apply {
                putExtra("selected_date", newDate)
                putExtra("point_id", pointId)
            }
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                data
            )
        }
    }
}

/** A date the picker shows and hands back; the month counts from 1. */
@kotlinx.parcelize.Parcelize
data class PickedDate(val year: Int, val month: Int, val day: Int) : Parcelable
