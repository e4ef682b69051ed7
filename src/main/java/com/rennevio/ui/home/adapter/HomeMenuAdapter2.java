/*
 * Binds home menu entries to grid cells, showing each entry's label, an icon above the label, a
 * "new" badge and an unread count capped at "99". Each label's click opens a screen chosen by the
 * entry's type string. A payload-driven rebind handles "unread" by touching only the count badge,
 * and other payloads go to the base adapter. Mock, sass, loop, team and stream entries read the
 * stored user on each click and open login instead when there is none. The flag from the
 * four-argument constructor only changes which analytics event id a loop click sends.
 */
package com.rennevio.ui.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.home.entity.HomeMenu;
import com.rennevio.ui.home.view.activity.HomeActivity;
import com.branelix.util.sp.SPUtils;

import java.util.List;

public class HomeMenuAdapter2 extends BaseRecyclerAdapter<HomeMenu> {

    /**
     * Read only by the TYPE_LOOP click, to pick between two event ids; stays false when the
     * three-argument constructor is used.
     */
    private boolean flag;

    /**
     * Leaves flag false, so loop clicks send the non-flag event ids ("1002201" or "1002200").
     */
    public HomeMenuAdapter2(@NonNull Context context, @NonNull List<HomeMenu> list,boolean isEnglish) {
        super(context, list,isEnglish);
    }

    /**
     * Partial rebind, for example after an item is changed with the "unread" payload, so only the
     * count badge changes and the label, icon and click listener stay as they were.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked; an empty list, another payload or another holder type
        // falls through to the base adapter.
        if(!payloads.isEmpty()&&"unread".equals(payloads.get(0))&&holder instanceof MenuViewHolder){
            // A count of 150 shows "99", a count of 5 shows "5", and zero or a negative count
            // hides the badge.
            HomeMenu menu=list.get(position);
            if(menu!=null){
                if(menu.getUnreadCount()>0){
                    ((MenuViewHolder) holder).getUnreadView().setVisibility(View.VISIBLE);
                    ((MenuViewHolder) holder).getUnreadView().setText(menu.getUnreadCount()>99?"99":String.valueOf(menu.getUnreadCount()));
                }else{
                    ((MenuViewHolder) holder).getUnreadView().setVisibility(View.GONE);
                }

            }
        }else{
            super.onBindViewHolder(holder, position, payloads);
        }


    }

    /**
     * Same as the other constructor, but also stores flag for the loop event choice.
     */
    public HomeMenuAdapter2(@NonNull Context context, @NonNull List<HomeMenu> list,boolean isEnglish ,boolean flag) {
        super(context, list,isEnglish);
        this.flag=flag;
    }

    /**
     * One view type, so every position is inflated as a MenuViewHolder from tool_item.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Full bind; a holder that is not a MenuViewHolder, or a null entry, leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof  MenuViewHolder){
            HomeMenu menu=list.get(position);
            if(menu!=null){
                MenuViewHolder menuHolder=(MenuViewHolder)holder;
                menuHolder.getToolNameView().setText(menu.getTextId());
                // The entry's drawable goes above the label text at its intrinsic size, with no
                // other compound drawables.
                menuHolder.getToolNameView().setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(menu.getResId()),null,null);
                // Visibility is set in both branches because holders are recycled; setting only
                // one branch would leave another entry's badge showing.
                if(menu.isShowNew()){
                    menuHolder.getIconView().setVisibility(View.VISIBLE);
                }else{
                    menuHolder.getIconView().setVisibility(View.GONE);
                }
                // Same cap as the partial rebind: counts above 99 show "99", and zero or less
                // hides the badge.
                if(menu.getUnreadCount()>0){
                    menuHolder.getUnreadView().setVisibility(View.VISIBLE);
                    menuHolder.getUnreadView().setText(menu.getUnreadCount()>99?"99":String.valueOf(menu.getUnreadCount()));
                }else{
                    menuHolder.getUnreadView().setVisibility(View.GONE);
                }
                // A new listener replaces the old one on each bind and captures this entry, so a
                // recycled cell opens the screen for its current entry. Type strings must match a
                // case exactly, and any other value falls to default and does nothing.
                menuHolder.getToolNameView().setOnClickListener((View v) -> {
                    switch (menu.getType()) {
                        case "TYPE_WORD":
                            // The analytics event is sent before navigation, and word, download,
                            // follow and grade clicks send it whatever the login state.
                            EventTracker.track(context, "1014");
                            AppNavigator.openWord(context);
                            break;
                        case "TYPE_MP3":
                            AppNavigator.openMp3(context);
                            break;
                        case "TYPE_DOWNLOAD":
                            EventTracker.track(context, "1017");
                            AppNavigator.openDownload(context, null);
                            break;
                        case "TYPE_FOLLOW":
                            EventTracker.track(context, "1015");
                            AppNavigator.openFollow(context, null);
                            break;
                        case "TYPE_GRADE": {
                            EventTracker.track(context, "1016");
                            Bundle bundle = new Bundle();
                            // The grade screen receives its CURRENT_TYPE in a Bundle as a
                            // Serializable Integer.
                            bundle.putSerializable("CURRENT_TYPE", 2);
                            AppNavigator.openGrade(context, bundle);
                        }
                        break;
                        case "TYPE_MOCK":
                            // The user is read again on every click rather than at bind time, so a
                            // login or logout after binding is taken into account. The return
                            // exits only this click.
                            mUser =SPUtils.getUserInfo(context);
                            if (mUser == null) {
                                AppNavigator.openLogin(context, null);
                                return;
                            }
                            AppNavigator.openMock(context);
                            break;
                        case "TYPE_SASS":
                            mUser =SPUtils.getUserInfo(context);
                            if (mUser == null) {
                                AppNavigator.openLogin(context, null);
                                return;
                            }
                            // The view model is refreshed only when the adapter's context is a
                            // HomeActivity; any other context goes straight to the sass screen.
                            if (context instanceof HomeActivity) {
                                ((HomeActivity) context).refreshViewModel();
                            }
                            AppNavigator.openSass(context, null);
                            break;
                        case "TYPE_LOOP":
                            // The event id depends on both isEnglish and flag, for example English
                            // with flag true sends "1002199". It is sent before the login check,
                            // so users without stored info also trigger it.
                            if(isEnglish){
                                EventTracker.track(context,flag?"1002199" : "1002201");
                            }else{
                                EventTracker.track(context,flag?"1002198" : "1002200");
                            }
                            mUser = SPUtils.getUserInfo(context);
                            if (mUser == null) {
                                AppNavigator.openLogin(context, null);
                                return;
                            }
                            AppNavigator.openLoop(context);
                            break;
                        case "TYPE_TEAM":
                            mUser = SPUtils.getUserInfo(context);
                            if (mUser == null) {
                                AppNavigator.openLogin(context, null);
                                return;
                            }
                            // Users who have already set up a study group go to team study, and
                            // everyone else goes to team setup.
                            if(mUser.isStudy_group_setup()){
                                AppNavigator.openTeamStudy(context);
                            }else{
                                AppNavigator.openTeamSetup(context);
                            }

                            break;
                        case "TYPE_STREAM":
                            // As with loop, the event is sent before the login check, with the id
                            // chosen by isEnglish.
                            if(isEnglish){
                                EventTracker.track(context,"1002438");
                            }else{
                                EventTracker.track(context,"1002437");
                            }
                            mUser = SPUtils.getUserInfo(context);
                            if (mUser == null) {
                                AppNavigator.openLogin(context, null);
                                return;
                            }
                            AppNavigator.openStream(context);
                            break;
                        default:
                            break;
                    }
                });
            }
        }


    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself, while parent still
     * supplies the layout params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.tool_item,parent,false);
        return new MenuViewHolder(itemView);
    }

    /**
     * The three views are looked up once when the holder is created, so binding does not repeat
     * findViewById calls.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder{

        private TextView toolNameView;
        private ImageView iconView;
        private TextView unreadView;
        public MenuViewHolder(View itemView) {
            super(itemView);
            toolNameView=itemView.findViewById(R.id.tv_tool);
            iconView=itemView.findViewById(R.id.iv_tool);
            unreadView=itemView.findViewById(R.id.tv_unread);
        }

        public TextView getToolNameView() {
            return toolNameView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getUnreadView() {
            return unreadView;
        }
    }

}
