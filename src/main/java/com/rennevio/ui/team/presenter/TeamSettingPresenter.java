/*
 * Loads and saves a user's study group settings: exam date and place, community, target scores and
 * time zone. loadSettings sends no parameters and shows a TeamSettingInfo. saveSettings copies a
 * TeamSettingParams into a request map, adds the device time zone, and tells the view when a
 * response arrives.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.ui.team.entity.TeamSettingInfo;
import com.rennevio.ui.team.entity.TeamSettingParams;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import teamview.TeamSettingView;

import java.util.Map;
import java.util.TimeZone;

import androidx.collection.ArrayMap;
import app.team.TeamService;

public class TeamSettingPresenter extends ApiBase {
    private TeamSettingView view;
    private TeamService model;

    public TeamSettingPresenter(Context context, TeamSettingView view) {
        super(context);
        this.view = view;
        model = new TeamService();
    }

    public void loadSettings() {
        model.getTeamSettings(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity teamSettingInfo) {
                if (teamSettingInfo == null || teamSettingInfo.getData() == null) return;
                view.showSettings((TeamSettingInfo) teamSettingInfo.getData());
            }
        }), ParamUtils.convertParam(null));
    }

    /**
     * params must be non-null, because its getters are called directly. Every field except
     * exam_address_id is always sent, including null values.
     */
    public void saveSettings(TeamSettingParams params) {
        Map<String, Object> paramMap = new ArrayMap<>();

        paramMap.put("exam_date", params.getExam_date());
        // exam_address_id is sent only when it is positive; 0 or a negative id leaves the key out.
        // Example: id 12 sends exam_address_id=12, while id 0 sends nothing for it.
        if (params.getExam_address_id() > 0) {
            paramMap.put("exam_address_id", params.getExam_address_id());
        }
        paramMap.put("community", params.getCommunity());
        paramMap.put("total_score", params.getTotal_score());
        paramMap.put("speaking_score", params.getSpeaking_score());
        paramMap.put("writing_score", params.getWriting_score());
        paramMap.put("reading_score", params.getReading_score());
        paramMap.put("listening_score", params.getListening_score());
        // The time zone is the ID of the device default at the moment of saving, such as
        // Europe/Paris, not a value taken from params.
        paramMap.put("timezone", TimeZone.getDefault().getID());

        model.updateTeamSettings(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // onSettingsSaved fires for any response, without checking its data.
                view.onSettingsSaved();
            }
        }), ParamUtils.convertParam(paramMap));
    }
}
