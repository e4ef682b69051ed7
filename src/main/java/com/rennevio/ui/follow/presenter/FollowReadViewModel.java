package com.rennevio.ui.follow.presenter;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennevio.ui.follow.entity.Material;
import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.Map;

import follow.FollowService;

/**
 * A user's Describe-Image shadowing material: its question, the material loaded or saved (create,
 * update and regenerate all answer the material), and whether a delete went through.
 */
public class FollowReadViewModel extends ViewModel {
    private final MutableLiveData<Material> material = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    private final MutableLiveData<Boolean> regenerateStarted = new MutableLiveData<>();
    private final MutableLiveData<QuestionDetail<String>> questionDetail = new MutableLiveData<>();
    private final FollowService service = new FollowService();

    public MutableLiveData<Material> getMaterial() {
        return material;
    }

    public MutableLiveData<Boolean> getDeleteSuccess() {
        return deleteSuccess;
    }

    public MutableLiveData<Boolean> getRegenerateStarted() {
        return regenerateStarted;
    }

    public MutableLiveData<QuestionDetail<String>> getQuestionDetail() {
        return questionDetail;
    }

    /** The practice page loads the material it opens with. */
    public void load(int id) {
        loadMaterial(id);
    }

    public void loadMaterial(int id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        service.getMaterial(materialSubscriber(), ParamUtils.convertParam(params));
    }

    /** The Describe-Image question the new material is written for. */
    public void loadQuestionDetail(int num) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("model", "describe_images");
        params.put("num", num);
        new PracticeController().getQuestionDetailString(new BaseSubscriber<>(Utils.context, o -> {
            BaseEntity<QuestionDetail<String>> entity = (BaseEntity<QuestionDetail<String>>) o;
            if (entity != null && entity.getData() != null) {
                questionDetail.setValue(entity.getData());
            }
        }), ParamUtils.convertParam(params));
    }

    public void createMaterial(int num, String text) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("num", num);
        params.put("text", text);
        service.createMaterial(materialSubscriber(), ParamUtils.convertParam(params));
    }

    public void updateMaterial(int id, String text) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("text", text);
        service.updateMaterial(materialSubscriber(), ParamUtils.convertParam(params));
    }

    public void regenerateMaterial(int id) {
        regenerateStarted.setValue(true);
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        service.regenerateMaterial(materialSubscriber(), ParamUtils.convertParam(params));
    }

    public void deleteMaterial(int id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        service.deleteMaterial(new BaseSubscriber<>(Utils.context, o -> deleteSuccess.setValue(true),
                e -> deleteSuccess.setValue(false)), ParamUtils.convertParam(params));
    }

    private BaseSubscriber<BaseEntity<Material>> materialSubscriber() {
        return new BaseSubscriber<>(Utils.context, o -> {
            BaseEntity<Material> entity = (BaseEntity<Material>) o;
            if (entity != null && entity.getData() != null) {
                material.setValue(entity.getData());
            }
        });
    }
}
