/*
 * Shows an onboarding journey step: it streams three rows of cover images from the view model,
 * builds a list of drawable/string category pairs adjusted by two view-model flags, and fills a
 * recycler and an HTML text view. Image rows are refilled on each emission of viewModel.images
 * through loadImagesIntoRow, which matches a row's child views to URLs by position and hides
 * children that have no URL or aren't ImageViews. The category list is edited in place before the
 * adapter gets it, so the order of the two flag checks decides the final positions.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.miretra.books.R
import feature.onboarding_journey.steps.summaries_amount.JourneySummariesAmountViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.collections.elementAtOrNull

class OnboardingJourneySummariesAmountFragment :
    JourneyStepFragment(R.layout.screen_onboarding_journey_summaries_amount) {
    
    override fun getExpectedId(): Int = 1
    
    override val viewModel: JourneySummariesAmountViewModel by viewModel()

    private val imagesRow1 = viewChild<View>(R.id.wrapper_summaries_amount_images_row_1, this)

    private val imagesRow2 = viewChild<View>(R.id.wrapper_summaries_amount_images_row_2, this)

    private val imagesRow3 = viewChild<View>(R.id.wrapper_summaries_amount_images_row_3, this)

    private val categoriesRecycler = viewChild<View>(R.id.rv_summaries_amount_categories, this)

    private val textView = viewChild<View>(R.id.tv_summaries_amount_text, this)

    override fun onViewCreated() {
        val images = viewModel.images
        val owner = viewLifecycleOwner
        // The scope belongs to the view lifecycle, so the collection is cancelled with the view
        // rather than outliving it across view recreation.
        owner.lifecycle.coroutineScope.launch {
            images.collect {
                loadImagesIntoRow(imagesRow1.value as ViewGroup, it.firstRowImages)
                loadImagesIntoRow(imagesRow2.value as ViewGroup, it.secondRowImages)
                loadImagesIntoRow(imagesRow3.value as ViewGroup, it.thirdRowImages)
            }
        }

        (categoriesRecycler.value as RecyclerView).setHasFixedSize(true)

        // Mutable so the flag branches below can insert and move entries; it starts with 16 pairs.
        val categories = mutableListOf(
            R.drawable.img_mountain to R.string.journey_summaries_amount_category_self_growth,
            R.drawable.img_hourglass to R.string.journey_summaries_amount_category_productivity,
            R.drawable.img_heart to R.string.journey_summaries_amount_category_love_and_sex,
            R.drawable.img_lock to R.string.journey_summaries_amount_category_business_and_career,
            R.drawable.img_reward to R.string.journey_summaries_amount_category_leadership,
            R.drawable.img_ball to R.string.journey_summaries_amount_category_sports_and_fitness,
            R.drawable.img_mark to R.string.journey_summaries_amount_category_personalities,
            R.drawable.img_ladybag to R.string.journey_summaries_amount_category_family,
            R.drawable.img_magic to R.string.journey_summaries_amount_category_fiction,
            R.drawable.img_smile to R.string.journey_summaries_amount_category_happiness,
            R.drawable.img_credit_card to R.string.journey_summaries_amount_category_money_and_investment,
            R.drawable.img_speaker to R.string.journey_summaries_amount_category_negotiation,
            R.drawable.img_apple to R.string.journey_summaries_amount_category_health,
            R.drawable.img_chess to R.string.journey_summaries_amount_category_society_and_tech,
            R.drawable.img_planet to R.string.journey_summaries_amount_category_spirituality,
            R.drawable.img_flower to R.string.journey_summaries_amount_category_home_and_environment
        )

        // The spiritual category goes right after the first one
        if (viewModel.spiritualCategory.enabled) {
            categories.add(
                1,
                R.drawable.img_spirituality_cross to R.string.journey_summaries_amount_category_spiritual
            )
        }

        // Moves the love and sex category to the top
        if (viewModel.loveAndSexFirst) {
            // The entry is always in the literal above, so the index is never -1; it is 2, or 3
            // when the spiritual entry was inserted before it.
            val maleCategoryIndex =
                categories.indexOfFirst { it.second == R.string.journey_summaries_amount_category_love_and_sex }

            // Example with both flags: mountain, cross, hourglass, heart… becomes heart, mountain,
            // cross, hourglass…, pushing the spiritual entry to index 2.
            categories.add(0, categories.removeAt(maleCategoryIndex))
        }

        (categoriesRecycler.value as RecyclerView).setAdapter(SummariesAmountCategoriesAdapter(categories))

        (textView.value as TextView).setHtmlText(R.string.journey_summaries_amount_text, R.attr.colorPrimary)
    }

    companion object {
        @JvmStatic
        fun loadImagesIntoRow(row: ViewGroup, urls: List<String>) {
            // Iterates over the row's children, not the URLs: with 4 children and 2 URLs, children
            // 0 and 1 load images and 2 and 3 are set GONE, while URLs beyond the child count are
            // ignored.
            for (index in 0 until row.childCount) {
                val view = row.getChildAt(index)

                val image = urls.elementAtOrNull(index)
                if (image != null) {
                    // Visibility is set back explicitly because a child hidden during an earlier,
                    // shorter emission may be given a URL here.
                    view.setVisibility(View.VISIBLE)

                    val target = when (view) {
                        is ImageView -> view
                        else -> null
                    }

                    // The elvis branch only runs when the child isn't an ImageView, since enqueue
                    // returns a non-null result and let passes it through.
                    target?.let { t ->
                        val loader = t.context.imageLoader
                        val request = ImageRequest.Builder(t.context)
                            .data(image)
                            .target(t)
                            .build()
                        loader.enqueue(request)
                    } ?: view.setVisibility(View.GONE)
                } else {
                    view.setVisibility(View.GONE)
                }
            }
        }
    }
}
