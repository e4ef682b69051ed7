package com.rennevio.ui.pay.adapter;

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
import com.rennevio.ui.pay.entity.Products;
import com.branelix.util.NumberUtilsV2;

import java.util.List;

public class VipProductAdapter extends BaseRecyclerAdapter<Products> {

    /**
     * The callback receives the exact Products instance bound to the tapped row.
     */
    public interface OnProductClickListener {
        void onProductClick(Products products);
    }


    /**
     * Set once in the constructor and may be null; in that case taps are ignored by the check in
     * onClick.
     */
    private OnProductClickListener onProductClickListener;

    public VipProductAdapter(Context context, List<Products> data, OnProductClickListener listener) {
        super(context, data);
        this.onProductClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder, a holder of another type or a null list entry ends the bind before any
        // view changes.
        if (holder == null || !(holder instanceof ProductViewHolder)) {
            return;
        }
        Products products = list.get(position);
        if (products == null) {
            return;
        }
        // A price of exactly 0 is checked first, so a free product always gets the free price text
        // and free button label whatever its is_vip flag says.
        if (products.getPrice() == 0) {
            ((ProductViewHolder) holder).money.setText(context.getString(R.string.tv_vip_for_free));
            ((ProductViewHolder) holder).button.setText(context.getString(R.string.tv_buy_get_free));
        } else {
            // For a nonzero price, is_vip chooses between the review-buy and buy-first button
            // labels. The price text is the currency symbol, a space, then the result of
            // NumberUtilsV2.div(price, 100.0, 3) formatted with the pattern "0.00".
            if (products.isIs_vip()) {
                ((ProductViewHolder) holder).button.setText(context.getString(R.string.tv_review_buy));
            } else {
                ((ProductViewHolder) holder).button.setText(context.getString(R.string.tv_buy_first));
            }
            // The price is given in hundredths of the currency unit
            ((ProductViewHolder) holder).money.setText(products.getCurrency_symbol() + " " + NumberUtilsV2.formatDoubleVal("0.00", NumberUtilsV2.div(products.getPrice(), 100.0, 3)));
        }
        // A null or empty tag list hides the nested RecyclerView. Otherwise it is shown and gets a
        // fresh LinearLayoutManager and VipTagAdapter, because a reused holder may still show
        // another product's tags.
        List<String> tags = products.getTags();
        if (tags == null || products.getTags().size() <= 0) {
            ((ProductViewHolder) holder).list.setVisibility(View.GONE);
        } else {
            ((ProductViewHolder) holder).list.setVisibility(View.VISIBLE);
            ((ProductViewHolder) holder).list.setLayoutManager(new LinearLayoutManager(context));
            ((ProductViewHolder) holder).list.setAdapter(new VipTagAdapter(context, products.getTags()));
        }
        ((ProductViewHolder) holder).name.setText(products.getLabel());
        ((ProductViewHolder) holder).nameDesc.setText(products.getDescription());
        ((ProductViewHolder) holder).nameDesc.setVisibility(TextUtils.isEmpty(products.getDescription()) ? View.GONE : View.VISIBLE);

        ((ProductViewHolder) holder).moneyDesc.setText(products.getPrice_desc());
        ((ProductViewHolder) holder).moneyDesc.setVisibility(TextUtils.isEmpty(products.getPrice_desc()) ? View.GONE : View.VISIBLE);

        ((ProductViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            // The listener field is read at click time, not at bind time, and the anonymous class
            // captures the bound products.
            @Override
            public void onClick(View v) {
                if (onProductClickListener != null) {
                    onProductClickListener.onProductClick(products);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.vip_item, parent, false));
    }

    /**
     * Views are found once here; onBindViewHolder only updates them.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView name,nameDesc,money,moneyDesc,button;
        private RecyclerView list;
        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_vip_name);
            list = itemView.findViewById(R.id.rv_tag);
            nameDesc = itemView.findViewById(R.id.tv_name_desc);
            money = itemView.findViewById(R.id.tv_money);
            moneyDesc = itemView.findViewById(R.id.tv_money_desc);
            button = itemView.findViewById(R.id.tv_btn);
        }
    }
}
