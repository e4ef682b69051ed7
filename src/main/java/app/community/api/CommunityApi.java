/*
 * Wraps a community network service so that each call builds an Observable from the caller's
 * parameter map and hands it, with the caller's subscriber, to the inherited subscribeHelper. The
 * service comes from the inherited getService under the key community, with a flag computed once
 * from the app locale when the object is created. Results arrive only through the subscriber; none
 * of the methods returns a value.
 */
package app.community.api;

import com.rennevio.ui.community.entity.CommentCount;
import com.rennevio.ui.community.entity.CommunityMainEntity;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.Map;

import community.CommunityService;
import rx.Observable;

public class CommunityApi extends ServiceCache{

    /**
     * Evaluated once at construction: true unless getLocale returns exactly zh, so a later
     * language switch does not change it for this instance.
     */
    private boolean notZhLocale = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));

    /**
     * 社区相关service
     */
    private CommunityService communityService() {
        // Called anew for every request rather than stored in a field, always with the same key
        // and locale flag.
        return getService("community", CommunityService.class,notZhLocale);
    }

    /**
     * 举报
     */
    public void submitComplaint(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> params) {
        Observable<BaseEntity> observable = communityService().submitComplaint(
               params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 获取评论数
     */
    public void getCommentCount(BaseSubscriber<BaseEntity<CommentCount>> subscriber, Map<String, Object> params) {
        Observable<BaseEntity<CommentCount>> observable = communityService().getCommentCount(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 获取社区列表
     */
    public void getCommList(BaseSubscriber<BaseEntity<CommunityMainEntity.CommList>> subscriber, Map<String, Object> params) {
        Observable<BaseEntity<CommunityMainEntity.CommList>> observable = communityService().getCommList(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 获取社区主页面列表
     */
    public void getCommunityMain(BaseSubscriber<BaseEntity<CommunityMainEntity>> subscriber, Map<String, Object> params) {
        Observable<BaseEntity<CommunityMainEntity>> observable = communityService().getCommunityMain(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 点赞或取消
     */
    public void sendLike(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> params) {
        Observable<BaseEntity> observable = communityService().sendLike(
                params
        );
        subscribeHelper.toSubscribe(observable, subscriber);
    }


}
