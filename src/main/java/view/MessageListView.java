package view;

import com.rennevio.ui.message.entity.MessageListInfo;
import com.rennevio.ui.message.entity.MsgTag;

import java.util.List;

/**
 * The message centre's tags and a page of its messages, from MessageListPresenter.
 */
public interface MessageListView {

    void onTagsLoaded(List<MsgTag> tags);

    void onMessageListLoaded(MessageListInfo info);
}
