/*
 * Loads machine information for the practice screen: one HomeRepository.getMachineInfo call with
 * no parameters, forwarding non-null data to the PracticeView given at construction.
 */
package com.rennevio.ui.home.presenter;

import android.content.Context;

import com.rennevio.ui.home.HomeRepository;
import com.rennevio.ui.practice.entity.MachineInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import app.view.PracticeView;

public class MachineInfoPresenter extends ApiBase {
    private PracticeView view;
    private HomeRepository repository;

    public MachineInfoPresenter(Context context, PracticeView view) {
        super(context);
        this.view = view;
        this.repository = new HomeRepository();
    }

    /**
     * Only an onNext listener is passed, so neither a null response nor an error reaches the view.
     * A caller waiting for a result gets no failure signal.
     */
    public void loadMachineInfo() {
        repository.getMachineInfo(new BaseSubscriber<BaseEntity<MachineInfo>>(context, new SubscriberOnNextListener<BaseEntity<MachineInfo>>() {
            @Override
            public void onNext(BaseEntity<MachineInfo> machineInfoBaseEntity) {
                if (machineInfoBaseEntity != null && machineInfoBaseEntity.getData() != null) {
                    view.onMachineInfoLoaded(machineInfoBaseEntity.getData());
                }
            }
        }), ParamUtils.convertParam(null));
    }
}
