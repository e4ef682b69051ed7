/*
 * Wraps a message network service: each public method asks the inherited getService for the
 * service under the key MESSAGE, builds an Observable from the caller's parameter map and passes
 * it, with the subscriber, to the inherited subscribeHelper. The locale flag is computed once per
 * instance at construction. Results come back only through the subscriber, typed per call: a list
 * of tags, a single info object, or a bare BaseEntity for actions such as marking read or
 * deleting.
 */
package app.message.api;

import com.rennevio.ui.course.entity.HomeWorkMsg;
import com.rennevio.ui.message.entity.MessageListInfo;
import com.rennevio.ui.message.entity.MsgTag;
import com.rennevio.ui.message.entity.MsgUnReadInfo;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.List;
import java.util.Map;

import message.MessageService;
import rx.Observable;

public class MessageApi extends ServiceCache{

    /**
     * True unless the locale reported at construction is exactly zh; it is not recomputed if the
     * language changes later.
     */
    private boolean notZhLocale = !"zh".equals( AppLanguageUtils.getLocale(Utils.context));

    private MessageService messageService() {
        // The key is the upper-case MESSAGE, unlike the lower-case community key in CommunityApi,
        // and is passed exactly as written on every call.
        return getService("MESSAGE", MessageService.class,notZhLocale);
    }


    //消息列表
    public void getMessageList(BaseSubscriber<BaseEntity<MessageListInfo>> subscriber, Map<String, Object> params) {
        Observable<BaseEntity<MessageListInfo>> observable = messageService().getMessageList(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }

    //消息标签
    public void getMsgTags(BaseSubscriber<BaseEntity<List<MsgTag>>> subscriber, Map<String, Object> params) {
        // The payload is a List, so the subscriber's type parameter must be
        // BaseEntity<List<MsgTag>> to match the service call.
        Observable<BaseEntity<List<MsgTag>>> observable = messageService().getMsgTags(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }


    //消息 未读列表
    public void getUnreadInfo(BaseSubscriber<BaseEntity<MsgUnReadInfo>> subscriber, Map<String, Object> params) {
        Observable<BaseEntity<MsgUnReadInfo>> observable = messageService().getUnreadInfo(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }

    //获取作业 批改 消息列表
    public void getHomeWork(BaseSubscriber<BaseEntity<HomeWorkMsg>> subscriber, Map<String, Object> params) {
        Observable<BaseEntity<HomeWorkMsg>> observable = messageService().getHomeWork(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 标记为已读
     */
    public void markRead(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> params) {
        Observable<BaseEntity> observable = messageService().markRead(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 删除消息
     */
    public void deleteMessage(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> params) {
        Observable<BaseEntity> observable = messageService().deleteMessage(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 上传推送注册ID
     */
    public void uploadRegistrationId(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> params) {
        // Like markRead and deleteMessage, this call expects only a bare BaseEntity with no typed
        // payload.
        Observable<BaseEntity> observable = messageService().uploadRegistrationId(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }
}
