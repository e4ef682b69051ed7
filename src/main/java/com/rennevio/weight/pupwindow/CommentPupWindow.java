/*
 * Shows a bottom popup that holds a comment list inside a SmartRefreshLayout. The constructor
 * builds the whole view once through init. Pull-to-refresh and load-more gestures call the
 * listener, and the caller then supplies data through refresh or loadMoreData and stops the
 * indicators with finishLoad. Adapter delete and reply taps and taps on the input field are
 * forwarded to the same listener.
 */
package com.rennevio.weight.pupwindow;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.ui.learning.adapter.CommentAdapter;
import com.rennevio.ui.practice.entity.CommentOut;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Bottom popup listing comments with refresh and load-more, forwarding every action to
 * WebClickListener. Each instance owns its popupWindow. isShow, dismiss, show and the close
 * button act on that window.
 */
public class CommentPupWindow {
    private Context context;
    private PopupWindow popupWindow;
    private String title;
    private List<CommentOut.Lead> comments;
    private RecyclerView rv_content;
    private WebClickListener listener;
    private ImageView iv_delete;
    private SmartRefreshLayout sr_content;
    private TextView tv_count;
    /**
     * Initial "more pages" flag handed to the adapter; later pages pass their own flag through
     * loadMoreData or refresh.
     */
    private boolean hasNext;
    private TextView et_input;
    private TextView tv_send;
    private CommentAdapter adapter;
    /**
     * nameStr and commentIdStr hold the name and comment id from the adapter's last reply tap,
     * recorded before the keyboard is requested.
     */
    private String nameStr;
    private String commentIdStr;

    /**
     * 评论
     *
     * @param context
     * @param title
     * @param comments
     */
    public CommentPupWindow(Context context, String title, List<CommentOut.Lead> comments, boolean hasNext, WebClickListener listener) {
        // The arguments are stored before init because init reads comments, title, hasNext and
        // listener. The listener may be null, and every forwarding call checks it.
        this.context = context;
        this.comments = comments;
        this.title = title;
        this.listener = listener;
        this.hasNext = hasNext;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root view gets its layout params only from the
        // assignment further down.
        View view = inflater.inflate(R.layout.comment_pupwindow, null);
        rv_content = view.findViewById(R.id.rv_content);
        iv_delete = view.findViewById(R.id.iv_delete);
        sr_content = view.findViewById(R.id.sr_content);
        tv_count = view.findViewById(R.id.tv_count);
        et_input = view.findViewById(R.id.et_input);
        tv_send = view.findViewById(R.id.tv_send);

        //下拉刷新，上拉加载
        sr_content.setEnableRefresh(true);
        sr_content.setEnableLoadMore(true);
        sr_content.setRefreshHeader(new ClassicsHeader(context));
        sr_content.setRefreshFooter(new ClassicsFooter(context));

        // The title string is shown in the count view.
        tv_count.setText(title);
        //刷新和加载
        sr_content.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listener != null)
                    listener.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (listener != null)
                    listener.refresh();
            }
        });


        // The adapter is created only when the initial list is non-null. Otherwise it stays null,
        // and loadMoreData and refresh do nothing for this window.
        if (comments != null) {
            rv_content.setLayoutManager(new LinearLayoutManager(context));
            adapter = new CommentAdapter(context, comments, hasNext, new CommentAdapter.CommentActionListener() {
                @Override
                public void delete(boolean isReply, String commentId) {
                    if (listener != null)
                        listener.delete(isReply, commentId);
                }

                @Override
                public void creatComment(String name, boolean isReply, String commentId) {
                    // The reply target is remembered here, then the listener is asked to show the
                    // keyboard.
                    nameStr = name;
                    commentIdStr = commentId;
                    if (listener != null)
                        listener.showKeyBord();
                }
            });
            rv_content.setAdapter(adapter);
        }

        et_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.showKeyBord();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) sr_content.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Sets the height on sr_content's own LayoutParams object, so the list becomes half the
        // display height (a 1920 px display gives 960). The same object is then attached to the
        // root view.
        linearParams.height = (int) (display.getHeight() * 0.5);
        view.setLayoutParams(linearParams);

        // Width fills the screen and height wraps the content, so the half-screen list fixes the
        // popup's size.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        // initDismiss must run after the PopupWindow exists. It uses both the popupWindow field
        // and its parameter, which are the same object here.
        initDismiss(popupWindow);
        popupWindow.setAnimationStyle(R.style.style_pupwindow);
    }

    /**
     * Both finish calls run whichever gesture started, so a single call stops either indicator.
     */
    public void finishLoad() {
        if (sr_content != null) {
            sr_content.finishLoadMore();
            sr_content.finishRefresh();
        }
    }

    public void loadMoreData(List<CommentOut.Lead> newComments, boolean hasNext) {
        // Does nothing when the window was built with a null list, because no adapter exists.
        if (adapter != null) {
            adapter.updateList(newComments, hasNext);
            adapter.notifyDataSetChanged();
        }
    }

    public void refresh(List<CommentOut.Lead> newComments, boolean hasNext) {
        if (adapter != null) {
            // Clears the adapter's list first, then hands the new page to loadMoreData, which also
            // redraws.
            adapter.clearList();
            loadMoreData(newComments, hasNext);
        }
    }


    public boolean isShow() {
        // popupWindow is always created by init in the constructor, so isShow, dismiss and show
        // never see null.
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show(View rootView) {
        // Anchored to the bottom of rootView's window with zero offsets; rootView only supplies
        // the window.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint("WrongConstant")
    private void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setSoftInputMode( PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consumes outside touches only while the window is not focusable. Because
                // initDismiss sets focusable to true, outside touches fall through to the default
                // handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE
                        && !mPopupWindow.isFocusable()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void showKeyboard(boolean bool) {
        // With true, shows the keyboard for the focused view, or forces it when nothing has focus.
        // With false, hides it only when a view has focus. The casts require the context to be an
        // Activity.
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (bool) {
            if (((Activity) context).getCurrentFocus() == null)
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            else
                inputMethodManager.showSoftInput(
                        ((Activity) context).getCurrentFocus(), 0);
        } else if (((Activity) context).getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    ((Activity) context).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Receives the popup's user actions. refresh and loadMore come from the refresh layout, delete
     * from the adapter, and showKeyBord from reply taps and the input field.
     */
    public interface WebClickListener {
        void delete(boolean isReply, String id);

        void creatComment(String name, String content, String commentId);

        void refresh();

        void loadMore();

        void showKeyBord();
    }
}
