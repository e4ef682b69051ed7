package com.rennevio.ui.message.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.message.api.MessageApi;
import com.rennevio.ui.message.entity.MessageListInfo;
import com.rennevio.ui.message.entity.MsgTag;
import com.rennevio.ui.message.entity.MsgUnReadInfo;
import com.rennevio.ui.message.entity.UnReadEvent;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import com.branelix.rxbus.RxBus;

import view.MessageListView;

import java.util.List;
import java.util.Map;

/**
 * Loads the message centre: its tags, a page of messages of one tag, and the unread count, which
 * goes on the bus (UnReadEvent) for the badge of the "Me" tab.
 */
public class MessageListPresenter extends ApiBase {
    private MessageListView view;
    private MessageApi model = new MessageApi();

    public MessageListPresenter(Context context, MessageListView view) {
        super(context);
        this.view = view;
    }

    /**
     * 消息标签和未读数
     */
    public void loadNotifications() {
        model.getMsgTags(new BaseSubscriber<BaseEntity<List<MsgTag>>>(context, new SubscriberOnNextListener<BaseEntity<List<MsgTag>>>() {
            @Override
            public void onNext(BaseEntity<List<MsgTag>> entity) {
                if (entity != null && entity.getData() != null) {
                    view.onTagsLoaded(entity.getData());
                }
            }
        }), ParamUtils.convertParam(null));
        loadUnreadCount();
    }

    /**
     * 未读数, posted on the bus (UnReadEvent) for the badge of the "Me" tab.
     */
    public void loadUnreadCount() {
        model.getUnreadInfo(new BaseSubscriber<BaseEntity<MsgUnReadInfo>>(context, new SubscriberOnNextListener<BaseEntity<MsgUnReadInfo>>() {
            @Override
            public void onNext(BaseEntity<MsgUnReadInfo> entity) {
                if (entity != null && entity.getData() != null) {
                    RxBus.getDefault().post(new UnReadEvent(entity.getData().getUnread_count()));
                }
            }
        }), ParamUtils.convertParam(null));
    }

    /**
     * 一页消息
     *
     * @param category the tag's category ("total" for all)
     * @param page     from 1
     */
    public void loadMessagePage(String category, int page, int pageSize) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("category", category);
        params.put("page", page);
        params.put("page_size", pageSize);
        model.getMessageList(new BaseSubscriber<BaseEntity<MessageListInfo>>(context, new SubscriberOnNextListener<BaseEntity<MessageListInfo>>() {
            @Override
            public void onNext(BaseEntity<MessageListInfo> entity) {
                if (entity != null && entity.getData() != null) {
                    view.onMessageListLoaded(entity.getData());
                }
            }
        }), ParamUtils.convertParam(params));
    }
}
