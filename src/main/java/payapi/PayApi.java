package payapi;

import com.rennevio.ui.pay.entity.BindCountry;
import com.rennevio.ui.pay.entity.BindPortalInfo;
import com.rennevio.ui.pay.entity.BlogInfo;
import com.rennevio.ui.pay.entity.FreeVipInfo;
import com.rennevio.ui.pay.entity.MyShareEarn;
import com.rennevio.ui.pay.entity.OrderInfo;
import com.rennevio.ui.pay.entity.ProduceInfo;
import com.rennevio.ui.pay.entity.ShareEarnEntity;
import com.rennevio.ui.pay.entity.ShareWay;
import com.rennevio.ui.pay.entity.StripeInfo;
import com.rennevio.ui.pay.entity.VipOrderInfo;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.List;
import java.util.Map;

import app.api.shop.ShopApi;

/**
 * Shop calls: products and free-VIP offers, orders and their history, the payment provider's
 * settings and Google purchase checks, sharing to earn, blog entries and the exam-account binding.
 * Each method builds one ShopApi call and passes it with the subscriber to
 * apiExecutor.toSubscribe; the subscriber gets the BaseEntity.
 */
public class PayApi extends ServiceCache {
    private boolean isNonChinese;

    public PayApi() {
        isNonChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    private ShopApi shopService() {
        return getService("shop", ShopApi.class, isNonChinese);
    }

    public void getProducts(BaseSubscriber<BaseEntity<ProduceInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getProducts(data), baseSubscriber);
    }

    public void getFreeVipList(BaseSubscriber<BaseEntity<List<FreeVipInfo>>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getFreeVipProducts(data), baseSubscriber);
    }

    /** Creates an unpaid order; an Alipay order comes back with the order string to pay. */
    public void createOrder(BaseSubscriber<BaseEntity<OrderInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().createOrder(data), baseSubscriber);
    }

    public void getVipOrders(BaseSubscriber<BaseEntity<VipOrderInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getOrders(data), baseSubscriber);
    }

    public void getStripeInfo(BaseSubscriber<BaseEntity<StripeInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getPaymentProvider(data), baseSubscriber);
    }

    public void verifyGooglePurchase(BaseSubscriber<BaseEntity<Object>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().verifyAndroidPayment(data), baseSubscriber);
    }

    public void getRecentEarnings(BaseSubscriber<BaseEntity<List<ShareEarnEntity>>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getSharingTop(data), baseSubscriber);
    }

    public void getShareEarn(BaseSubscriber<BaseEntity<MyShareEarn>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getSharingBonus(data), baseSubscriber);
    }

    public void getShareWays(BaseSubscriber<BaseEntity<ShareWay>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getSharingLink(data), baseSubscriber);
    }

    public void getBlogInfo(BaseSubscriber<BaseEntity<BlogInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getBlog(data), baseSubscriber);
    }

    public void getBindInfo(BaseSubscriber<BaseEntity<BindPortalInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getPortalBinding(data), baseSubscriber);
    }

    public void submitBind(BaseSubscriber<BaseEntity<BindPortalInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().createPortalBinding(data), baseSubscriber);
    }

    public void resubmitBind(BaseSubscriber<BaseEntity<BindPortalInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().updatePortalBinding(data), baseSubscriber);
    }

    public void unbind(BaseSubscriber<BaseEntity<Object>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().unbindPortal(data), baseSubscriber);
    }

    public void claimReward(BaseSubscriber<BaseEntity<BindPortalInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().claimPortalReward(data), baseSubscriber);
    }

    public void getBindCountries(BaseSubscriber<BaseEntity<List<BindCountry>>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(shopService().getPortalCountries(data), baseSubscriber);
    }
}
