/*
 * Renders free-VIP offers as rows with a label, an optional description, an optional nested list
 * of tags and an action button whose look depends on the offer kind. Offers that can still be
 * taken make the whole row clickable, passing the FreeVipInfo to the nested ItemClickListener. A
 * "vip_free" offer whose status is "disable" shows a gray claimed state and gets no listener from
 * this bind.
 */
package com.rennevio.weight.pupwindow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.pay.adapter.VipTagAdapter;
import com.rennevio.ui.pay.entity.FreeVipInfo;

import java.util.List;

public class SharePupAdapter extends BaseRecyclerAdapter<FreeVipInfo> {
    private ItemClickListener listener;

    /**
     * Nested interface with the same simple name as the package-level ItemClickListener; inside
     * this class it hides that one, so the callback receives a FreeVipInfo.
     */
    public interface ItemClickListener {
        void clickVip(FreeVipInfo products);
    }

    public SharePupAdapter(Context context, List<FreeVipInfo> list,ItemClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.share_vip_pup_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || !(holder instanceof ItemViewHolder)) {
            return;
        }
        final FreeVipInfo products = list.get(position);
        if (products == null) {
            return;
        }
        // Tags get a vertical LinearLayoutManager and a new VipTagAdapter on every bind; a null or
        // empty tag list hides the nested list instead.
        if (products.getTags() != null&&products.getTags().size()>0) {
            ((ItemViewHolder)holder).rv_tag.setVisibility(View.VISIBLE);
            ((ItemViewHolder)holder).rv_tag.setLayoutManager(new LinearLayoutManager(context));
            ((ItemViewHolder)holder).rv_tag.setAdapter(new VipTagAdapter(context,products.getTags()));
        }else {
            ((ItemViewHolder)holder).rv_tag.setVisibility(View.GONE);
        }

        ((ItemViewHolder)holder).tv_money.setText(context.getString(R.string.tv_vip_for_free_new));

        ((ItemViewHolder)holder).tv_vip_name.setText(products.getLabel());

        ((ItemViewHolder)holder).tv_name_desc.setText(products.getDescription());
        ((ItemViewHolder)holder).tv_name_desc.setVisibility(!TextUtils.isEmpty(products.getDescription()) ? View.VISIBLE : View.GONE);


        // The button style is chosen by unique_name: "vip_free" depends on status, "sharing" is
        // always green and active, and any other name leaves the button as the layout or an
        // earlier bind left it.
        switch (products.getUnique_name()) {
            case "vip_free":
                // Only the exact status "disable" counts as claimed; the constant-first equals
                // also copes with a null status, which falls through to the green branch.
                if ("disable".equals(products.getStatus())) {
                    ((ItemViewHolder)holder).tv_btn.setBackgroundResource(R.drawable.tv_btn_circle_gray_20);
                    ((ItemViewHolder)holder).tv_btn.setText(context.getString(R.string.tv_have_get_it));
                }else{
                    ((ItemViewHolder)holder).tv_btn.setBackgroundResource(R.drawable.tv_btn_circle_green_20);
                    ((ItemViewHolder)holder).tv_btn.setText(context.getString(R.string.tv_buy_get_free));

                    // The tap target is the whole row, not tv_btn alone.
                    holder.itemView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            if (listener != null) {
                                listener.clickVip(products);
                            }
                        }
                    });
                }
                break;
            case "sharing":
                ((ItemViewHolder)holder).tv_btn.setBackgroundResource(R.drawable.tv_btn_circle_green_20);
                ((ItemViewHolder)holder).tv_btn.setText(context.getString(R.string.tv_buy_get_free_new));

                // Same callback as the vip_free branch, with a different button label.
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (listener != null) {
                            listener.clickVip(products);
                        }
                    }
                });

                break;
        }

    }

    /**
     * Views are looked up once per inflated row; each bind gives tv_money the same free-VIP string
     * and hides tv_name_desc when TextUtils.isEmpty finds the description null or empty.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_vip_name, tv_name_desc, tv_money, tv_btn;
        private RecyclerView rv_tag;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_vip_name = itemView.findViewById(R.id.tv_vip_name);
            rv_tag = itemView.findViewById(R.id.rv_tag);
            tv_name_desc = itemView.findViewById(R.id.tv_name_desc);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_btn = itemView.findViewById(R.id.tv_btn);

        }
    }
}
