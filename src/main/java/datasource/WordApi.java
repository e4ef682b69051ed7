package datasource;

import com.rennevio.ui.word.entity.ArticleInfo;
import com.rennevio.ui.word.entity.TranslateInfo;
import com.rennevio.ui.word.entity.WordDetailInfo;
import com.rennevio.ui.word.entity.WordListInfo;
import com.rennevio.ui.word.entity.WordType;
import com.rennevio.weight.pupwindow.entity.AiLanguage;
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
 * Retrofit service of the word book (WordDataSource calls it): word sets and their sub-books, the
 * words of a set by learned state, a word's detail, review, add and delete, and the translation of
 * a question's passage.
 */
public interface WordApi {
    @GET("api/v1/words/word_sets")
    Observable<BaseEntity<List<WordType>>> getWordSets(@QueryMap Map<String, Object> map);

    @GET("api/v1/words/word_sets/detail")
    Observable<BaseEntity<WordType>> getWordSet(@QueryMap Map<String, Object> map);

    @GET("api/v1/words/word_sets/children")
    Observable<BaseEntity<List<WordType>>> getWordSetChildren(@QueryMap Map<String, Object> map);

    @GET("api/v1/words/new_words")
    Observable<BaseEntity<WordListInfo>> getNewWords(@QueryMap Map<String, Object> map);

    @GET("api/v1/words/new_words/detail")
    Observable<BaseEntity<WordDetailInfo>> getNewWordDetail(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/words/new_words/create")
    Observable<BaseEntity<WordDetailInfo>> createNewWord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/words/new_words/review")
    Observable<BaseEntity> reviewNewWord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/words/new_words/delete")
    Observable<BaseEntity> deleteNewWord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/words/new_words/learn")
    Observable<BaseEntity> learnNewWord(@FieldMap Map<String, Object> map);

    @GET("api/v1/words/translate/languages")
    Observable<BaseEntity<List<AiLanguage>>> getLanguages(@QueryMap Map<String, Object> map);

    @GET("api/v1/words/translate")
    Observable<BaseEntity<TranslateInfo>> getTranslation(@QueryMap Map<String, Object> map);

    @GET("api/v1/words/article")
    Observable<BaseEntity<ArticleInfo>> getArticle(@QueryMap Map<String, Object> map);
}
