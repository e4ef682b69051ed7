package com.rennevio.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.pay.entity.OrderHistory;
import com.branelix.util.NumberUtilsV2;

import java.util.List;

/**
 * The user's past orders: product, amount paid, expiry date, and an "expired" mark on expired
 * ones.
 */
public class OrderHistoryAdapter extends BaseRecyclerAdapter<OrderHistory> {

    public OrderHistoryAdapter(Context context, List<OrderHistory> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderHistory order = list.get(position);
        OrderViewHolder orderHolder = (OrderViewHolder) holder;
        orderHolder.name.setText(order.getProduct_name());
        // The amount is in hundredths of the currency unit: 1999 with "$" shows "$ 19.99"
        int amount = order.getTotal_amount() == null ? 0 : order.getTotal_amount();
        orderHolder.money.setText(order.getCurrency_symbol() + " " + NumberUtilsV2.formatDoubleVal("0.00", NumberUtilsV2.div(amount, 100.0, 2)));
        orderHolder.date.setText(order.getExpiry_date());
        orderHolder.status.setVisibility(OrderHistory.EXPIRED.equals(order.getStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.order_history_item, parent, false));
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView name, money, date, status;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_product_name);
            money = itemView.findViewById(R.id.tv_amount);
            date = itemView.findViewById(R.id.tv_expiry_date);
            status = itemView.findViewById(R.id.tv_order_status);
        }
    }
}
