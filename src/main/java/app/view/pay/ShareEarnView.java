package app.view.pay;

import com.rennevio.ui.pay.entity.MyShareEarn;
import com.rennevio.ui.pay.entity.ShareEarnEntity;
import com.rennevio.ui.pay.entity.ShareWay;

import java.util.List;

/**
 * Callbacks for the share way, the share earn list and own earnings.
 */
public interface ShareEarnView {
    void onShareWay(ShareWay shareWay);

    void onShareEarnList(List<ShareEarnEntity> list);

    void onMyShareEarn(MyShareEarn myShareEarn);
}
