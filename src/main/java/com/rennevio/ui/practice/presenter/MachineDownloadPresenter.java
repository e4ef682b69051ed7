/*
 * Loads download entries for the given type through PracticeController. Only the first entry of
 * the returned list is passed to MachineDownloadView. An empty or missing list, or a failure (no
 * error listener is registered), leaves the view without any callback.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.MachineDownLoadEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import views.MachineDownloadView;

/**
 * 机经下载 Presenter
 * - 加载机经下载信息
 */
public class MachineDownloadPresenter extends ApiBase {

    private MachineDownloadView view;
    private PracticeController practiceController;

    public MachineDownloadPresenter(Context context, MachineDownloadView view) {
        super(context);
        this.view = view;
        practiceController = new PracticeController();
    }

    /**
     * 加载机经下载信息，只回调第一项
     * @param mMachineType 类型（types 参数）
     */
    public void loadMachineDownload(String mMachineType) {
        Map<String, Object> param = new ArrayMap<>();
        // The single type string is sent under the plural key "types" exactly as passed.
        param.put("types", mMachineType);        
        practiceController.getMachineDownloads(new BaseSubscriber<BaseEntity<List<MachineDownLoadEntity>>>(context,
                new SubscriberOnNextListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<List<MachineDownLoadEntity>> entity =
                            (BaseEntity<List<MachineDownLoadEntity>>) data;
                        // The size check guards get(0). With a list of three entries, only entry 0
                        // reaches the view.
                        if (entity != null && entity.getData() != null
                            && entity.getData().size() > 0) {
                            view.onMachineDownloadLoaded(entity.getData().get(0));
                        }
                    }
                }), ParamUtils.convertParam(param));
    }
}
