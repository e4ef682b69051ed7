package follow;

import com.rennevio.ui.follow.entity.ExampleEntity;
import com.rennevio.ui.follow.entity.FollowAnswer;
import com.rennevio.ui.follow.entity.FollowInfo;
import com.rennevio.ui.follow.entity.FollowList;
import com.rennevio.ui.follow.entity.FollowMaterial;
import com.rennevio.ui.follow.entity.Material;
import com.rennevio.ui.follow.entity.ShadowingAnswer;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.Map;

/**
 * Shadowing's requests: each method passes the map to the matching FollowApi call and hands the
 * Observable, with the subscriber, to requestHelper.toSubscribe.
 */
public class FollowService extends ServiceCache {

    private boolean nonChinese;

    public FollowService() {
        nonChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    private FollowApi followApi() {
        return getService("FOLLOW", FollowApi.class, nonChinese);
    }

    public void getFollowList(BaseSubscriber<BaseEntity<FollowList>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getFollowList(map), subscriber);
    }

    public void getFollowInfo(BaseSubscriber<BaseEntity<FollowInfo>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getFollowInfo(map), subscriber);
    }

    public void loadExamples(BaseSubscriber<BaseEntity<ExampleEntity>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getExamples(map), subscriber);
    }

    public void loadFollowAnswers(BaseSubscriber<BaseEntity<FollowAnswer>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getAnswers(map), subscriber);
    }

    public void loadShadowingAnswer(BaseSubscriber<BaseEntity<ShadowingAnswer>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getAnswer(map), subscriber);
    }

    public void submitShadowingAnswer(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().createAnswer(map), subscriber);
    }

    public void deleteShadowingAnswer(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().deleteAnswer(map), subscriber);
    }

    public void getMaterials(BaseSubscriber<BaseEntity<FollowMaterial>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getMaterials(map), subscriber);
    }

    public void getMaterial(BaseSubscriber<BaseEntity<Material>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getMaterial(map), subscriber);
    }

    public void createMaterial(BaseSubscriber<BaseEntity<Material>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().createMaterial(map), subscriber);
    }

    public void updateMaterial(BaseSubscriber<BaseEntity<Material>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().updateMaterial(map), subscriber);
    }

    public void regenerateMaterial(BaseSubscriber<BaseEntity<Material>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().regenerateMaterial(map), subscriber);
    }

    public void deleteMaterial(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().deleteMaterial(map), subscriber);
    }
}
