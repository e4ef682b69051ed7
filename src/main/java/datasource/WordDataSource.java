package datasource;

import com.rennevio.ui.word.entity.WordDetailInfo;
import com.rennevio.ui.word.entity.WordListInfo;
import com.rennevio.ui.word.entity.WordType;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.List;
import java.util.Map;

/**
 * The word book's requests: each method passes the map to the matching WordApi call and hands
 * the Observable, with the subscriber, to requestHelper.toSubscribe.
 */
public class WordDataSource extends ServiceCache {

    private boolean nonChinese;

    public WordDataSource() {
        nonChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    private WordApi wordApi() {
        return getService("WORD", WordApi.class, nonChinese);
    }

    public void getWordTypes(BaseSubscriber<BaseEntity<List<WordType>>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().getWordSets(map), subscriber);
    }

    public void getWordType(BaseSubscriber<BaseEntity<WordType>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().getWordSet(map), subscriber);
    }

    public void fetchMyWordBooks(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().getWordSetChildren(map), subscriber);
    }

    public void getWordList(BaseSubscriber<BaseEntity<WordListInfo>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().getNewWords(map), subscriber);
    }

    public void getWordDetail(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().getNewWordDetail(map), subscriber);
    }

    public void getWordSetIds(BaseSubscriber<BaseEntity<WordDetailInfo>> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().createNewWord(map), subscriber);
    }

    public void reviewWord(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().reviewNewWord(map), subscriber);
    }

    public void deleteWord(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().deleteNewWord(map), subscriber);
    }

    public void learnNewWord(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().learnNewWord(map), subscriber);
    }

    public void getLanguageList(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().getLanguages(map), subscriber);
    }

    public void getTranslation(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().getTranslation(map), subscriber);
    }

    public void getArticle(BaseSubscriber subscriber, Map<String, Object> map) {
        requestHelper.toSubscribe(wordApi().getArticle(map), subscriber);
    }
}
