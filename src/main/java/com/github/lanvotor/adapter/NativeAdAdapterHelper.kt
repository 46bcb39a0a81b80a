/*
 * Merges ad rows into a wrapped RecyclerView adapter at requested positions of the combined list.
 * Each call maps positions again through adPositions, which drops requested positions lying beyond
 * the wrapped items, and itemPosition turns a combined position back into a wrapped one. Any
 * change in the wrapped adapter is forwarded as a full refresh. Ad views are created when their
 * row is first bound and are cached by position. Instances come only from
 * Builder.create(...).setPositions(...).build(activity).
 */
package com.github.lanvotor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.lanvotor.view.BaseAd
import com.zentavex.fxvideoeditor.databinding.ZaltetorItemAdBinding

/**
 * Wraps an adapter and puts an ad row (zaltetor_item_ad) at each of the given positions of the
 * combined list; each row shows the ad that adHolder's factory makes for it.
 */
class NativeAdAdapterHelper private constructor(
    private val activity: Activity,
    adapter: RecyclerView.Adapter<*>,
    private val adHolder: AdHolder,
    positions: IntArray
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    /**
     * Sorted and without duplicates, so adPositions walks positions in ascending order.
     */
    private val positions = positions.sorted().distinct()
    /**
     * Keyed by combined position; getOrPut treats a null provider result as absent and tries again
     * on the next bind.
     */
    private val ads = HashMap<Int, BaseAd?>()

    init {
        // Any wrapped change can move ad positions, so each one becomes notifyDataSetChanged.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /** Ad rows in use: a position counts while it does not lie past the wrapped items. */
    private fun adPositions(): List<Int> {
        val used = ArrayList<Int>()
        // Example: positions [2, 5] with 3 wrapped items. For 2, 2-0=2≤3, so it is kept; for 5,
        // 5-1=4>3, so it is dropped. That gives 4 rows with the ad at 2, and an empty adapter
        // shows no ads.
        for (p in positions) if (adapter.itemCount > 0 && p - used.size <= adapter.itemCount) used.add(p)
        return used
    }

    fun isAd(position: Int) = adPositions().contains(position)

    /**
     * Subtracts the ads placed before the position: with an ad at 2, combined position 3 maps to
     * item 2.
     */
    private fun itemPosition(position: Int) = position - adPositions().count { it < position }

    override fun getItemCount() = adapter.itemCount + adPositions().size

    override fun getItemViewType(position: Int) =
        if (isAd(position)) AD_VIEW_TYPE else adapter.getItemViewType(itemPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_VIEW_TYPE)
            AdViewHolder(ZaltetorItemAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows are recognised by holder class, since only ad rows are created as AdViewHolder.
        if (holder is AdViewHolder) {
            ads.getOrPut(position) { adHolder.providerFactory?.createProvider(activity) }?.show(activity, holder.binding.addLay)
        } else adapter.onBindViewHolder(holder, itemPosition(position))
    }

    class AdViewHolder(val binding: ZaltetorItemAdBinding) : RecyclerView.ViewHolder(binding.root)

    class Builder private constructor(private val adapter: RecyclerView.Adapter<*>, private val adHolder: AdHolder) {
        private var positions = IntArray(0)

        fun setPositions(vararg positions: Int): Builder {
            this.positions = positions
            return this
        }

        fun build(activity: Activity) = NativeAdAdapterHelper(activity, adapter, adHolder, positions)

        companion object {
            @JvmStatic
            fun create(adapter: RecyclerView.Adapter<*>, adHolder: AdHolder) = Builder(adapter, adHolder)
        }
    }

    companion object {
        /**
         * Must not equal any view type of the wrapped adapter, or its rows would be treated as
         * ads.
         */
        const val AD_VIEW_TYPE = -0x4144
    }
}
