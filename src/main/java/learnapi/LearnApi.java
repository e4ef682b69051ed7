package learnapi;

import com.rennevio.ui.learning.entity.LearnInfo;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.Map;

import app.api2.AppConfigApi;
import rx.Observable;

/**
 * Learn info (tutorial pages) from the app-config navigation.
 */
public class LearnApi extends ServiceCache {
    private boolean isNonChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));

    private AppConfigApi appConfigService() {
        return getService("app_config", AppConfigApi.class, isNonChinese);
    }

    public void getLearnInfo(BaseSubscriber<BaseEntity<LearnInfo>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<LearnInfo>> observable = appConfigService().fetchIosNavConfig(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }
}
