/*
 * Drives a payment flow: fetching products, fetching Stripe info and creating an order, with each
 * result posted to its own LiveData. Every request goes through one PayApi that is built on first
 * use. Each success callback posts only when the response holds data. createOrder builds the
 * request map according to whether the order uses Alipay, and createAlipayOrder is its shortcut
 * with no currency or token.
 */
package com.rennevio.ui.course.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.pay.entity.OrderInfo
import com.rennevio.ui.pay.entity.OrderParam
import com.rennevio.ui.pay.entity.ProduceInfo
import com.rennevio.ui.pay.entity.Products
import com.rennevio.ui.pay.entity.StripeInfo
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import com.google.gson.Gson

import payapi.PayApi

class OrderViewModel : ViewModel() {

    internal var products: MutableLiveData<List<Products>> = MutableLiveData()
    internal var stripeInfo: MutableLiveData<StripeInfo> = MutableLiveData()
    internal var orderInfo: MutableLiveData<OrderInfo> = MutableLiveData()
    private val api = lazy { createApi() }
    private val gson: Gson = Gson()

    private fun onOrderCreated(t: Any) {
        if ((t as BaseEntity<*>).data != null) {
            val data = t.data
            val orderInfo = data as OrderInfo
            this.orderInfo.postValue(orderInfo)
        }
    }

    private fun getApi() = api.value

    /**
     * A null or empty product list is not posted, so observers keep the previous list instead of
     * seeing an empty one.
     */
    private fun onProductsLoaded(t: Any) {
        if ((t as BaseEntity<*>).data != null) {
            val produceInfo: ProduceInfo = t.data as ProduceInfo
            if (produceInfo.products != null && produceInfo.products.isNotEmpty())
                products.postValue(produceInfo.products)
        }
    }

    private fun onStripeInfoLoaded(t: Any) {
        if ((t as BaseEntity<*>).data != null) {
            val stripeInfo: StripeInfo = t.data as StripeInfo
            this.stripeInfo.postValue(stripeInfo)
        }
    }

    private fun createApi(): PayApi {
        return PayApi()
    }

    fun createAlipayOrder(orderParams: List<OrderParam>) {
        createOrder(true, orderParams, null, null)
    }

    /**
     * For example, isAlipay = false with currency "usd" sends provider "stripe", currency "usd",
     * line_items as JSON and stripe_token. isAlipay = true forces provider "alipay" and currency
     * "CNY", adds no token, and ignores both string arguments.
     */
    fun createOrder(
        isAlipay: Boolean,
        orderParams: List<OrderParam>,
        stripe_currency: String?,
        stripeToken: String?
    ) {
        val map: ArrayMap<String, Any?> = ArrayMap()
        map.put("provider", if (isAlipay) "alipay" else "stripe")
        map.put("currency", if (isAlipay) "CNY" else stripe_currency)
        // line_items is sent as a single JSON string of the whole list rather than as separate
        // nested fields.
        map.put("line_items", gson.toJson(orderParams))
        if (!isAlipay) {
            map.put("stripe_token", stripeToken)
        }
        getApi().createOrder(BaseSubscriber(Utils.context, { onOrderCreated(it) }), ParamUtils.convertParam(map))
    }

    fun getOrderInfo(): MutableLiveData<OrderInfo> {
        return orderInfo
    }

    fun getProducts(): MutableLiveData<List<Products>> {
        return products
    }

    fun fetchProducts(productIds: String) {
        val map: ArrayMap<String, Any?> = ArrayMap()
        map.put("product_ids", productIds)
        getApi().getProducts(BaseSubscriber(Utils.context, { onProductsLoaded(it) }), ParamUtils.convertParam(map))
    }

    fun getStripeInfo(): MutableLiveData<StripeInfo> = stripeInfo

    fun fetchStripeInfo() {
        val map: ArrayMap<String, Any?> = ArrayMap()
        map.put("provider", "stripe")
        getApi().getStripeInfo(BaseSubscriber(Utils.context, { onStripeInfoLoaded(it) }), ParamUtils.convertParam(map))
    }

    /**
     * Swapping the LiveData means observers attached to the old instance no longer receive posts,
     * and the other two setters behave the same way.
     */
    fun setOrderInfo(orderInfo: MutableLiveData<OrderInfo>) {
        this.orderInfo = orderInfo
    }

    fun setProducts(products: MutableLiveData<List<Products>>) {
        this.products = products
    }

    fun setStripeInfo(stripeInfo: MutableLiveData<StripeInfo>) {
        this.stripeInfo = stripeInfo
    }
}
