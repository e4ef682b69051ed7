package app.api.shop;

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
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The shop's calls: products, orders and payments, sharing to earn, free-VIP offers, blog entries
 * and the exam-account binding. Paths are relative to the Retrofit instance's base URL.
 */
public interface ShopApi {
    @GET(ShopEndpoints.products)
    Observable<BaseEntity<ProduceInfo>> getProducts(@QueryMap Map<String, Object> map);

    @GET(ShopEndpoints.freeVipProduct)
    Observable<BaseEntity<List<FreeVipInfo>>> getFreeVipProducts(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ShopEndpoints.orders)
    Observable<BaseEntity<OrderInfo>> createOrder(@FieldMap Map<String, Object> map);

    @GET(ShopEndpoints.orders)
    Observable<BaseEntity<VipOrderInfo>> getOrders(@QueryMap Map<String, Object> map);

    @GET(ShopEndpoints.paymentProvider)
    Observable<BaseEntity<StripeInfo>> getPaymentProvider(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ShopEndpoints.verifyAndroidPayment)
    Observable<BaseEntity<Object>> verifyAndroidPayment(@FieldMap Map<String, Object> map);

    @GET(ShopEndpoints.sharingTop)
    Observable<BaseEntity<List<ShareEarnEntity>>> getSharingTop(@QueryMap Map<String, Object> map);

    @GET(ShopEndpoints.sharingBonus)
    Observable<BaseEntity<MyShareEarn>> getSharingBonus(@QueryMap Map<String, Object> map);

    @GET(ShopEndpoints.sharingLink)
    Observable<BaseEntity<ShareWay>> getSharingLink(@QueryMap Map<String, Object> map);

    @GET(ShopEndpoints.blogPath)
    Observable<BaseEntity<BlogInfo>> getBlog(@QueryMap Map<String, Object> map);

    @GET(ShopEndpoints.portalBinding)
    Observable<BaseEntity<BindPortalInfo>> getPortalBinding(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ShopEndpoints.portalBinding)
    Observable<BaseEntity<BindPortalInfo>> createPortalBinding(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ShopEndpoints.portalBindingUpdate)
    Observable<BaseEntity<BindPortalInfo>> updatePortalBinding(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ShopEndpoints.portalBindingUnbind)
    Observable<BaseEntity<Object>> unbindPortal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ShopEndpoints.portalBindingClaim)
    Observable<BaseEntity<BindPortalInfo>> claimPortalReward(@FieldMap Map<String, Object> map);

    @GET(ShopEndpoints.portalCountries)
    Observable<BaseEntity<List<BindCountry>>> getPortalCountries(@QueryMap Map<String, Object> map);
}
