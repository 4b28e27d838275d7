package feature.congrats.single

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

import unnamed.f03
import unnamed.n00
import unnamed.nc9
import unnamed.p77
import unnamed.ub9

class FeedbackOptionsLayoutManager(context: Context) :
    FlexboxLayoutManager(context) {
    var scrollingEnabled: Boolean = true
        private set

    override fun V(): Boolean {
        return scrollingEnabled
    }

    override fun c0(
        newAdapter: ub9?
    ) {
        newAdapter?.u(n00(this, 2))
        x0()
    }

    override fun n0(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int
    ) {
        l1(positionStart)
        // The setter is private, and in this class only n0 changes the flag, and only to false.
        scrollingEnabled = false
        val b: RecyclerView? = this.b
        b?.postOnAnimation(f03(4, recyclerView, this))
    }

    override fun s0(
        recycler: p77,
        state: nc9,
        widthSpec: Int,
        heightSpec: Int
    ) {
        super.s0(recycler, state, widthSpec, heightSpec)

        if (!scrollingEnabled) {
            f = true
            RecyclerView.g(this.b, I, J)
        }
    }

}
