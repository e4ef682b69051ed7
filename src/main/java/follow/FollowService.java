package follow;

import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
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

    public void getFollowList(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getFollowList(map), subscriber);
    }

    public void getFollowInfo(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getFollowInfo(map), subscriber);
    }

    public void loadExamples(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getExamples(map), subscriber);
    }

    public void loadFollowAnswers(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getAnswers(map), subscriber);
    }

    public void loadShadowingAnswer(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getAnswer(map), subscriber);
    }

    public void submitShadowingAnswer(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().createAnswer(map), subscriber);
    }

    public void deleteShadowingAnswer(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().deleteAnswer(map), subscriber);
    }

    public void getMaterials(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getMaterials(map), subscriber);
    }

    public void getMaterial(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().getMaterial(map), subscriber);
    }

    public void createMaterial(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().createMaterial(map), subscriber);
    }

    public void updateMaterial(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().updateMaterial(map), subscriber);
    }

    public void regenerateMaterial(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().regenerateMaterial(map), subscriber);
    }

    public void deleteMaterial(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(followApi().deleteMaterial(map), subscriber);
    }
}
