package app.view.pay;

import com.rennevio.ui.pay.entity.FreeVipInfo;
import com.rennevio.ui.pay.entity.OrderInfo;
import com.rennevio.ui.pay.entity.ProduceInfo;
import com.rennevio.ui.pay.entity.StripeInfo;

import java.util.List;

/**
 * Payment callbacks; onOrderResult and onOrderWithText both deliver an OrderInfo, one with a
 * boolean flag, the other with text.
 */
public interface PayView {
    void onProduceInfo(ProduceInfo produceInfo);

    void onStripeInfo(StripeInfo stripeInfo);

    void onFreeVipList(List<FreeVipInfo> list);

    void onOrderResult(OrderInfo orderInfo, boolean paymentCatalog);

    void onOrderWithText(OrderInfo orderInfo, String text);

}
