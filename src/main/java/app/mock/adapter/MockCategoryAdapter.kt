/*
 * Shows a list of mock categories, one row per MockCategory, each bound through a data-binding
 * layout with its icon loaded by ImageManager. Tapping a row puts the category and its title into
 * a Bundle and passes it with the context to AppNavigator.startMockCategoryPage. The adapter keeps
 * no state beyond what its constructor receives.
 */
package app.mock.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.MockCategoryItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.mock.entity.MockCategory
import com.rennevio.utils.ImageManager

class MockCategoryAdapter(
    context: Context,
    categories: List<MockCategory>
) : BaseRecyclerAdapter<MockCategory>(context, categories) {

    class CategoryViewHolder(val binding: MockCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every row uses the same layout, so a single view type of 0 is enough.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MockCategoryItemBinding>(
            LayoutInflater.from(context),
            R.layout.mock_category_item,
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val item = list[position]
            holder.binding.mockCategory = item
            ImageManager.loadImageDetail(
                context,
                item.icon,
                holder.binding.thumbnail,
                R.drawable.ic_my_mock_icon
            )
            // The listener captures this position's item and is set again on each bind, so a
            // recycled holder opens the category it currently shows.
            holder.binding.root.setOnClickListener {
                openMockCategory(item)
            }
            // Applies the new mockCategory variable at once rather than on the next frame, so the
            // row does not briefly show the previous item's data.
            holder.binding.executePendingBindings()
        }
    }

    private fun openMockCategory(item: MockCategory) {
        val bundle = Bundle().apply {
            // The keys are string literals, so whatever reads this bundle must use exactly the
            // same spelling.
            putSerializable("MOCK_CATEGORY", item.category)
            putSerializable("MOCK_CATEGORY_TITLE", item.title)
        }
        AppNavigator.startMockCategoryPage(context, bundle)
    }
}
