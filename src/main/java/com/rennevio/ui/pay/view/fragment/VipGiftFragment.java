/*
 * Shows a paged list of share-earnings records for one pay type, either invite or accept, inside a
 * VipGiftActivity. newInstance packs the type and an index into the arguments, and onCreateView
 * reads them back, binds the views and asks a ShareEarnPresenter for the first page. The presenter
 * answers through onMyShareEarn, which ends the host's refresh, pushes totals to the host, fills
 * the two summary panels and either installs a new adapter or hands rows to the current one.
 * loadMore, called from outside, requests the next page only while the last response reported more
 * pages.
 */
package com.rennevio.ui.pay.view.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.pay.adapter.ShareEarnAdapter;
import com.rennevio.ui.pay.entity.MyShareEarn;
import com.rennevio.ui.pay.entity.ShareEarnEntity;
import com.rennevio.ui.pay.entity.ShareWay;
import com.rennevio.ui.pay.presenter.ShareEarnPresenter;
import com.rennevio.ui.pay.view.activity.VipGiftActivity;
import com.rennevio.weight.RecycleViewScroll;

import java.util.List;

import app.view.pay.ShareEarnView;

/**
 * 功能 : 分享赚钱
 */
public class VipGiftFragment extends BaseFragment implements ShareEarnView {


  public static final String ARG_MACHINE_NUM = "MACHINE_NUM";
  public static final String ARG_PAGY_TYPE = "PAGY_TYPE";

  /**
   * Pay-type values; onMyShareEarn fills the summary panels only for these two.
   */
  public static final String TYPE_INVITE = "invite";
  public static final String TYPE_ACCEPT = "accept";

  /**
   * The index goes under ARG_MACHINE_NUM and is later passed to the host's highlightView.
   */
  public static final VipGiftFragment newInstance(String payType, int index) {
    VipGiftFragment vipGiftFragment = new VipGiftFragment();

    Bundle bundle = new Bundle();
    bundle.putSerializable(ARG_PAGY_TYPE, payType);
    bundle.putSerializable(ARG_MACHINE_NUM, index);
    vipGiftFragment.setArguments(bundle);
    return vipGiftFragment;
  }

  private View rootView;
  private int machineNum;
  private String payType;
  private ShareEarnPresenter presenter;
  private ShareEarnAdapter adapter;
  /**
   * Set from each response's page info and read by loadMore to decide whether another request is
   * made.
   */
  private boolean hasNextPage;

  private RecycleViewScroll recyclerView;

  private TextView leftHoursView;
  private TextView leftMsgView;
  private TextView rightHoursView;
  private TextView rightMsgView;


  @Override
  public void onShareWay(ShareWay shareWay) {

  }

  @Override
  public void onShareEarnList(List<ShareEarnEntity> list) {

  }

  @Override
  public void onMyShareEarn(MyShareEarn myShareEarn) {
    // Refresh is ended before the null check so the host's indicator stops even when no data
    // arrives.
    if (context instanceof VipGiftActivity) {
      ((VipGiftActivity) context).finishRefresh();
    }
    if (myShareEarn == null) return;
    if (context instanceof VipGiftActivity) {
      ((VipGiftActivity) context)
          .updateStatistics(myShareEarn.getTotal_bonus(), myShareEarn.getInvitation_count(),
              myShareEarn.getAcception_count());
    }
    // Both branches fill the same four views but pick labels and fields by type, e.g. accept shows
    // getAcception_bonus on the left and getAcception_count on the right.
    switch (payType) {
      case TYPE_ACCEPT:
        leftMsgView.setText(R.string.tv_invited_get_vip);
        rightMsgView.setText(getString(R.string.tv_get_times));
        leftHoursView.setText(Html.fromHtml(
            String.format(context.getString(R.string.tv_all_vip_time),
                myShareEarn.getAcception_bonus())));
        rightHoursView.setText(Html.fromHtml(
            String.format(context.getString(R.string.tv_invite_time_small), myShareEarn.getAcception_count())));
        break;
      case TYPE_INVITE:
        leftMsgView.setText(R.string.tv_invite_get_vip);
        rightMsgView.setText(getString(R.string.tv_invite_pserson_new));
        leftHoursView.setText(Html.fromHtml(
            String.format(context.getString(R.string.tv_all_vip_time), myShareEarn.getInvitation_bonus())));
        rightHoursView.setText(Html.fromHtml(
            String.format(context.getString(R.string.tv_invite_person_small), myShareEarn.getInvitation_count())));
        break;
    }
    // For example, page 2 of 3 gives true, while page 3 of 3 gives false.
    hasNextPage = myShareEarn.getPage_info().getCurrent_page().intValue()
        < myShareEarn.getPage_info().getTotal_pages().intValue();
    // A missing or empty detail list leaves the adapter and list untouched.
    if (myShareEarn.getDetail() != null && myShareEarn.getDetail().size() > 0) {
      // firstPage is the inherited page counter; at 1 this is the first load, so a fresh adapter
      // is set, while later pages reuse the adapter created then.
      if (firstPage == 1) {
        adapter = new ShareEarnAdapter(context, myShareEarn.getDetail(), ShareEarnAdapter.TYPE_GIFT);
        recyclerView.setAdapter(adapter);
      } else {
        adapter.updateList(myShareEarn.getDetail());
        adapter.notifyDataSetChanged();
      }
    }
  }

  void initViews() {
    recyclerView = rootView.findViewById(R.id.rvs_content);
    leftHoursView = rootView.findViewById(R.id.tv_left_hours);
    leftMsgView = rootView.findViewById(R.id.tv_left_msg);
    rightHoursView = rootView.findViewById(R.id.tv_right_hours);
    rightMsgView = rootView.findViewById(R.id.tv_right_msg);

    recyclerView.setLayoutManager(new LinearLayoutManager(context));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    rootView = LayoutInflater.from(context).inflate(R.layout.vip_gift_fragment, container, false);
    // Relies on arguments set through newInstance.
    machineNum = getArguments().getInt(ARG_MACHINE_NUM);
    payType = getArguments().getString(ARG_PAGY_TYPE);
    if (context instanceof VipGiftActivity) {
      ((VipGiftActivity) context).highlightView(rootView, machineNum);
    }
    initViews();
    // Created after initViews because its callback writes to the views bound there.
    presenter = new ShareEarnPresenter(context, this);
    presenter.loadShareEarn(payType,firstPage,pageSize);
    return rootView;
  }

  public void loadMore() {
    // Without a next page nothing is requested, so the host's refresh is ended here since no
    // callback will end it.
    if(hasNextPage){
      // Advanced before the request, so the response arrives with a page above 1 and goes to the
      // existing adapter.
      firstPage++;
      presenter.loadShareEarn(payType,firstPage,pageSize);
    }else if(context instanceof VipGiftActivity){
      ((VipGiftActivity) context).finishRefresh();
    }
  }
}
