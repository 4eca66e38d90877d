/*
 * Backs a RecyclerView with a list of Item rows, each supplying its own layout id and binding
 * itself to a BaseViewHolder. Every assignment to items comes from the observed page model, the
 * edit methods or the loading-row toggle, and runs autoNotify, which diffs the old list against
 * the new one and dispatches the changes. When pagination is enabled, scrolling to the end (or the
 * start, for a reversed list) asks the current RecyclerUiModel for its next page and shows an
 * InfiniteLoadingItem row. Each edit builds a new list and assigns it, so the diff always sees
 * both versions.
 */
package com.pelrerel.amiondroid.presentation.utils.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.amiondroid.presentation.bases.RecyclerUiModel
import com.pelrerel.amiondroid.presentation.bases.UiModel
import com.pelrerel.amiondroid.presentation.utils.onScroll
import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.InfiniteLoadingItem
import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.Item
import java.util.Collections
import kotlin.properties.Delegates

class AutoDiffAdapter<itemUiModel : UiModel>(
    lifecycleOwner: LifecycleOwner,
    val itemsLiveData: LiveData<RecyclerUiModel<itemUiModel>>,
    itemMapper: (Int, itemUiModel) -> Item,
    showPagingLoading: LiveData<Boolean> = MutableLiveData(false),
    private val enablePagination: Boolean = false,
    private val reverseList: Boolean = false,
    private val nestedScrollView: NestedScrollView? = null
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Records whether an InfiniteLoadingItem is currently appended, so that showPagingLoading can
     * choose between adding and removing it.
     */
    private var isLoadingVisible = false

    /**
     * Each assignment runs a full DiffUtil pass over the old and new lists on the calling thread.
     */
    var items: List<Item> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList)
    }

    init {
        // Each emission replaces every row with freshly mapped items, so rows added through add or
        // addAll that the new model lacks are dropped.
        itemsLiveData.observe(lifecycleOwner) {
            items = it.itemUiModels.mapIndexed { index, itemUiModel ->
                itemMapper(index, itemUiModel)
            }
        }

        showPagingLoading.observe(lifecycleOwner) { isVisible ->
            showPagingLoading(isVisible)
        }
    }

    /**
     * position ranges over 0..items.size, and subList throws outside it; for example, items [A,B]
     * with add(C,1) gives [A,C,B].
     */
    fun add(item: Item, position: Int = items.size) {
        val firstHalf = items.subList(0, position) + item
        val secondHalf = items.subList(position, items.size)
        items = firstHalf + secondHalf
    }

    private fun addAllAtPosition(position: Int, itemList: List<Item>) {
        // An empty list returns early and skips a needless diff pass.
        if (itemList.isEmpty()) return
        val firstHalf = items.subList(0, position) + itemList
        val secondHalf = items.subList(position, items.size)
        items = firstHalf + secondHalf
    }

    fun addAll(itemList: List<Item>) {
        addAllAtPosition(items.size, itemList)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = getItem(position).layout

    private fun getItem(position: Int) = items[position]

    private fun loadMoreItems() {
        val value = itemsLiveData.value
        // Loads only when the model has a next page and no load is in progress, so repeated scroll
        // callbacks at the end don't request the same page twice.
        if (value?.hasNextPage == true && !value.isLoading()) {
            showPagingLoading(true)
            value.loadNextPage()
        }
    }

    private fun showPagingLoading(loadingIsVisible: Boolean) {
        // A loading row is appended only when one is asked for and none is shown; every other call
        // clears the flag and filters out all InfiniteLoadingItem rows.
        val newItems = if (loadingIsVisible && isLoadingVisible.not()) {
            isLoadingVisible = true
            items + InfiniteLoadingItem()
        } else {
            isLoadingVisible = false
            items.filterNot { it is InfiniteLoadingItem }
        }
        items = newItems
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (enablePagination) {

            // The let yields nestedScrollView only when it has a view tree observer; a non-null
            // result picks NestedScrollView paging, and otherwise the RecyclerView's own scrolling
            // is watched.
            if (nestedScrollView?.viewTreeObserver?.let { nestedScrollView } != null) {
                nestedScrollView.viewTreeObserver?.addOnScrollChangedListener {
                    val view =
                        nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
                    // Gap between the last child's bottom and the visible bottom; for example, a
                    // bottom of 2000, height 800 and scrollY 1200 give 0, which means fully
                    // scrolled down.
                    val diff = view.bottom - (nestedScrollView.height + nestedScrollView.scrollY)

                    if (diff == 0) {
                        loadMoreItems()
                    }
                }
            } else {

                recyclerView.onScroll { dy ->
                    if (dy >= 0 && !reverseList || dy <= 0 && reverseList) {
                        val childCount = this.childCount
                        val itemCount = this.itemCount
                        val firstVisibleItemPosition = findFirstVisibleItemPosition()
                        // Forward example: first visible 15 plus 5 children reaches 20 items. The
                        // reversed case needs exact equality, so 15 == 20 - 5.
                        val canLoadMore = when {
                            reverseList -> firstVisibleItemPosition == itemCount - childCount
                            else -> firstVisibleItemPosition + childCount >= itemCount
                        }
                        if (canLoadMore) loadMoreItems()
                    }
                }
            }
        }
    }

    fun removeAll(itemList: List<Item>) {
        if (itemList.isEmpty()) return
        // Every element equal to one in itemList is removed, duplicates included.
        items = items.filterNot { itemList.contains(it) }
    }

    fun removeAt(position: Int) {
        // minus drops the first element equal to items[position], which is the element at position
        // unless an equal item comes earlier.
        items = items.minus(items[position])
    }

    /**
     * Adjacent swaps move the element and shift the ones between by one step; for example,
     * [A,B,C,D] from 0 to 2 gives [B,C,A,D].
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        val _items = items.toMutableList()
        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                Collections.swap(_items, i, i + 1)
                i += 1
            }
        } else {
            var i = fromPosition
            while (i > toPosition) {
                Collections.swap(_items, i, i - 1)
                i -= 1
            }
        }
        items = _items
    }

    /**
     * action runs on item once per equal element, and each match is replaced by item itself. The
     * rows holding item are rebound, since a changed instance that the old list also holds diffs
     * as unchanged.
     */
    fun <T : Item> updateItem(item: T, action: T.() -> Unit) {
        val itemsUpdated = ArrayList<Item>(items.size)
        items.forEach {
            if (item == it) {
                item.action()
                itemsUpdated.add(item)
            } else {
                itemsUpdated.add(it)
            }
        }
        items = itemsUpdated
        itemsUpdated.forEachIndexed { index, updated -> if (updated === item) notifyItemChanged(index) }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position).bind(holder)
    }

    /**
     * viewType is the layout resource id from getItemViewType, so each layout is inflated directly
     * and gets its own holder pool.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    fun removeAll() {
        items = emptyList()
    }
}

fun <T : Item> RecyclerView.Adapter<*>.autoNotify(oldList: List<T>, newList: List<T>) {
    // The true argument turns on move detection, so reorders dispatch as moves instead of removals
    // plus insertions; identity comes from isItemTheSame and content changes from
    // areContentsTheSame.
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        //Return the size of the old list
        override fun getOldListSize() = oldList.size

        //Return the size of the new list
        override fun getNewListSize() = newList.size

        //Return true if items are the same
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isItemTheSame(newList[newItemPosition])
        }

        //Return true if items have the same content
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].areContentsTheSame(newList[newItemPosition])
        }
    }, true).dispatchUpdatesTo(this)
}
