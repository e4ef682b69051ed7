/*
 * Requests learning info for one item type and passes the result to a LearnInfoView. loadLearnInfo
 * puts the type under "meta_key" in a parameter map and converts it with ParamUtils. It then calls
 * LearnApi with a BaseSubscriber, whose onNext forwards the data to the view.
 */
package com.rennevio.ui.learning.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.learning.entity.LearnInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import learnapi.LearnApi;
import contract.LearnInfoView;

import java.util.Map;

public class LearnInfoPresenter extends ApiBase
{
    private LearnApi api=new LearnApi();
    private LearnInfoView view;

    public LearnInfoPresenter(Context context, LearnInfoView view) {
        super(context);
        this.view = view;
    }

    public void loadLearnInfo(String itemType)
    {
        Map<String,Object> map=new ArrayMap<>();
        map.put("meta_key",itemType);

       api.getLearnInfo(new BaseSubscriber<BaseEntity<LearnInfo>>(context, new SubscriberOnNextListener() {
           @Override
           public void onNext(Object o) {
               BaseEntity<LearnInfo> entity= (BaseEntity<LearnInfo>) o;
               // The cast is unchecked. Responses that are null or carry no data are dropped, so
               // the view is not called for them.
               if(entity!=null&&entity.getData()!=null)
               {
                   view.onLearnInfoLoaded(entity.getData());
               }
           }
       }),ParamUtils.convertParam(map));
    }
}
