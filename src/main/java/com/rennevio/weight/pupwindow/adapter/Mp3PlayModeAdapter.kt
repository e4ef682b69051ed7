/*
 * Shows play-mode choices as icon rows with one selected mode and reports mode changes through
 * ItemClickListener.selectMode. A tap only updates the selected flags and rebinds rows. The
 * callback and the selectMode field are driven from binding, and the first flag keeps the
 * selection present in the initial data from being reported. unAble, switched by setEnable, greys
 * out every row and makes taps do nothing.
 */
package com.rennevio.weight.pupwindow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rennevio.R
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.weight.pupwindow.entity.Mp3ModeEntity

class Mp3PlayModeAdapter(
    val context: Context,
    list: List<Mp3ModeEntity>,
    val listener: ItemClickListener,
    var unAble: Boolean = false,
) : BaseRecyclerAdapter<Mp3ModeEntity>(context, list) {

    private var inflater: LayoutInflater? = null
    private var mSelectPoc = -1
    /**
     * True until a selected row has been bound while enabled, or a tap lands with nothing
     * selected.
     */
    private var first = true
    var selectMode: Mp3ModeEntity? = null

    init {
        inflater = LayoutInflater.from(context)
        list.forEachIndexed { index, mp3ModeEntity ->
            if (mp3ModeEntity.selected) {
                mSelectPoc = index
            }
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater?.inflate(R.layout.mp3_playmode_item, parent, false)
        return ItemViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val itemHolder = holder as? ItemViewHolder
        val itemDto = list[position]
        itemDto?.let {
            itemHolder?.run {
                tvMode.text = it.name
                // While disabled, rows show the grey background and unableSrc, and ivMode is left
                // unchanged when unableSrc is null. Neither selectMode nor the callback is
                // touched.
                if (unAble) {
                    ivBg.setImageResource(R.drawable.bg_gray_circle)
                    it.unableSrc?.let { id ->
                        ivMode.setImageResource(id)
                    }
                } else {
                    ivBg.setImageResource(if (it.selected) R.drawable.ai_green_circle_1 else R.drawable.bg_gray_circle)
                    ivMode.setImageResource(if (it.selected) it.selectSrc else it.unSelectSrc)
                    // Example: with row 0 selected at start, its first bind stores it and clears
                    // first without a callback. A later tap on row 2 rebinds rows 0 and 2, and the
                    // bind of row 2 calls selectMode with its type.
                    if (it.selected) {
                        selectMode = it
                        if (!first) {
                            listener.selectMode(it.type)
                        }
                        first = false
                    }
                }
                holder.itemView.setOnClickListener {
                    if (unAble) {//不可点击时不处理
                        return@setOnClickListener
                    }
                    // Clearing first here lets the rebind of the newly selected row report it.
                    if (mSelectPoc == -1) {//没有选择, 则直接更新
                        mSelectPoc = position
                        first = false
                        list[mSelectPoc].selected = true
                        notifyItemChanged(mSelectPoc)
                    } else if (mSelectPoc != position) { //选择的不是自己，则刷新原来选择项以及自身
                        list[mSelectPoc].selected = false
                        notifyItemChanged(mSelectPoc)
                        mSelectPoc = position
                        list[mSelectPoc].selected = true
                        notifyItemChanged(mSelectPoc)
                    }
                }
            }
        }
    }

    /**
     * Stores the inverse of the argument in unAble and rebinds all rows. Re-enabling rebinds the
     * selected row, which calls the listener again once first is false.
     */
    fun setEnable(able:Boolean){
        unAble=!able
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBg: ImageView = itemView.findViewById(R.id.iv_bg)
        val ivMode: ImageView = itemView.findViewById(R.id.iv_mode)
        val tvMode: TextView = itemView.findViewById(R.id.tv_mode)
    }

    interface ItemClickListener {
        fun selectMode(mode: String)
    }

}
