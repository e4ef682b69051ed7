package app.view.pay;

import com.rennevio.ui.pay.entity.VipOrderInfo;

/**
 * Single callback that hands loaded VipOrderInfo to the view.
 */
public interface VipOrderView {
    void onVipOrderInfo(VipOrderInfo orderInfo);
}
