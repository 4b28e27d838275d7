package unnamed

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import feature.home.for_you.manage_goals.ManageGoalsViewModel

/** The goals to choose from, each checked while chosen; a goal tapped is chosen or left. */
class ManageGoalsAdapter(private val viewModel: ManageGoalsViewModel) : RecyclerView.Adapter<ManageGoalsAdapter.Holder>() {
    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    private var chosen: List<Goal> = emptyList()

    fun submit(goals: List<Goal>) {
        chosen = goals
        notifyDataSetChanged()
    }

    override fun getItemCount() = Goal.entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goal = Goal.entries[position]
        holder.box.setOnCheckedChangeListener(null)
        holder.box.setText(goal.titleRes)
        holder.box.isChecked = goal in chosen
        holder.box.setOnCheckedChangeListener { _, _ -> viewModel.toggle(goal) }
    }
}

/** The goals dialog's two answers, in the order the dialog's buttons take them: close, then confirm. */
class DialogAnswers(val close: () -> Unit, val confirm: () -> Unit, kind: Byte)

object DialogUtils {
    /** Shows [layout] as a dialog over [fragment]; its buttons (`btn_close`, `btn_cta`) answer through [callback] and dismiss it. */
    @JvmStatic
    fun show(fragment: Fragment, @LayoutRes layout: Int, callback: DialogAnswers, mask: Int): AlertDialog {
        val view = LayoutInflater.from(fragment.requireContext()).inflate(layout, null)
        val dialog = AlertDialog.Builder(fragment.requireContext()).setView(view).show()
        view.findViewById<android.view.View>(com.miretra.books.R.id.btn_close).setOnClickListener { dialog.dismiss(); callback.close() }
        view.findViewById<android.view.View>(com.miretra.books.R.id.btn_cta).setOnClickListener { dialog.dismiss(); callback.confirm() }
        return dialog
    }
}
