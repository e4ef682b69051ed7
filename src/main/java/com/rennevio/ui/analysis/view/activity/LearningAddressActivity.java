/*
 * Lets the user drill down a three-level list (a root level, a city level and an exam level) and
 * returns the picked exam's name and id to the caller as an activity result. initViews asks
 * AddressPresenter to load data. The presenter answers through showAddress, which builds one
 * AddressListAdapter whose select callbacks swap the adapter's items and move the state field
 * forward. navigateBack moves state back one level per press and restores the saved list for that
 * level; from the root level it finishes the activity. rootList, cityList and examList are kept so
 * that a level can be shown again without reloading it.
 */
package com.rennevio.ui.analysis.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.LearnAddressActivityBinding;
import com.rennevio.ui.analysis.adapter.AddressListAdapter;
import com.rennevio.ui.analysis.entity.AddressCity;
import com.rennevio.ui.analysis.entity.AddressExam;
import com.rennevio.ui.analysis.entity.AddressMain;
import com.rennevio.ui.analysis.presenter.AddressPresenter;
import com.rennevio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import view.AddressView;

public class LearningAddressActivity extends BaseActivity implements AddressView {
    public static final String EXAM_ADDRESS_KEY = "exam_address";
    public static final String EXAM_ADDRESS_ID_KEY = "EXAM_ADDRESS_ID";
    /**
     * Three markers for the level on screen. The code only compares state against them, so all
     * that matters is that the values differ.
     */
    public static final int STATE_ROOT = 52;
    public static final int STATE_CITY = 53;
    public static final int STATE_EXAM = 54;
    private LearnAddressActivityBinding binding;
    private AddressPresenter addressPresenter;
    /**
     * Starts at the root level. Only the adapter callbacks move it forward, and only navigateBack
     * moves it back.
     */
    private int state = STATE_ROOT;
    /**
     * Items of the root level, history exams first, kept so navigateBack can put them back into
     * the adapter.
     */
    private List<Object> rootList;
    private List<AddressCity> cityList;
    private List<AddressExam> examList;
    private AddressListAdapter adapter;
    /**
     * Title of the level chosen in onCountrySelected, shown again in the header when returning
     * from the exam level to the city level.
     */
    private String examName;

    /**
     * Puts both extras under the public keys so the caller can read them, and marks the result OK
     * before closing so the result reaches the caller.
     */
    private void returnResult(String address, int addressId) {
        Intent data = new Intent();
        data.putExtra(EXAM_ADDRESS_KEY, address);
        data.putExtra(EXAM_ADDRESS_ID_KEY, addressId);
        setResult(Activity.RESULT_OK, data);
        appManager.finishActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LearnAddressActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    private void initViews() {
        applyStatusBarPaddingDefault(binding.header.titleBar);
        applyBottomInset(binding.content.recyclerView);
        binding.header.tvTitle.setText(getString(R.string.tv_choice_exam_address));
        binding.header.backButton.setOnClickListener(this::onBackClick);
        addressPresenter = new AddressPresenter(context, this);
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        disableRefresh();
        // Loading starts last, after the layout manager is set, so showAddress can attach the
        // adapter as soon as data arrives.
        addressPresenter.loadAddress();
    }

    // The list is static: pull-to-refresh and load-more are switched off
    private void disableRefresh() {
        binding.content.refreshLayout.setEnableLoadMore(false);
        binding.content.refreshLayout.setEnableRefresh(false);
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each list is emptied and dropped and the adapter is cleared. The null checks cover a
        // screen that is destroyed before showAddress has run.
        if (rootList != null) {
            rootList.clear();
            rootList = null;
        }
        if (cityList != null) {
            cityList.clear();
            cityList = null;
        }
        if (examList != null) {
            examList.clear();
            examList = null;
        }
        if (adapter != null) {
            adapter.clearList();
            adapter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key uses the same level-by-level navigation as the header back button
        // instead of closing the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void navigateBack() {
        // Example: at the exam level, a press shows cityList again under the saved examName title.
        // A second press shows rootList under the default title. A third press finishes the
        // activity.
        if (state == STATE_EXAM) {
            // 返回上级
            if (adapter != null) {
                adapter.clearList();
                adapter.updateList(cityList);
                adapter.notifyDataSetChanged();
            }
            binding.header.tvTitle.setText(examName);
            state = STATE_CITY;
        } else if (state == STATE_CITY) {
            if (adapter != null) {
                adapter.clearList();
                adapter.updateList(rootList);
                adapter.notifyDataSetChanged();
            }
            binding.header.tvTitle.setText(getString(R.string.tv_choice_exam_address));
            state = STATE_ROOT;
        } else {
            appManager.finishActivity(this);
        }
    }

    @Override
    public void showAddress(AddressMain addressMain) {
        // A null response leaves the screen with no adapter.
        if (addressMain != null) {
            rootList = new ArrayList<>();
            List<Object> list = new ArrayList<>();
            if (addressMain.getHistory() != null
                    && addressMain.getHistory().size() > 0) {
                for (AddressExam exam : addressMain.getHistory()) {
                    // History exams are flagged so the adapter can tell them apart, and they go at
                    // the front. With 2 history exams and 5 other entries, the list holds 7 items,
                    // history first.
                    exam.setHistory(true);
                }
                list.addAll(0, addressMain.getHistory());
            }
            if (addressMain.getList() != null
                    && addressMain.getList().size() > 0) {
                list.addAll(addressMain.getList());
            }
            // With no history and no entries, no adapter is created and the list stays blank.
            if (list.size() > 0) {
                // rootList is a separate ArrayList that holds the same items, kept for
                // navigateBack to restore the root level.
                rootList.addAll(list);
                adapter = new AddressListAdapter(context, list, new AddressListAdapter.AddressSelectListener() {
                    @Override
                    public void onCountrySelected(String name, List<AddressCity> list) {
                        // State and title are set before the check. The displayed items change
                        // only when the selected entry brings a non-empty list.
                        state = STATE_CITY;
                        TextView tvTitle = binding.header.tvTitle;
                        examName = name;
                        tvTitle.setText(examName);
                        if (list != null && list.size() > 0) {
                            cityList = list;
                            adapter.clearList();
                            adapter.updateList(cityList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCitySelected(String name, List<AddressExam> list) {
                        state = STATE_EXAM;
                        TextView tvTitle = binding.header.tvTitle;
                        tvTitle.setText(name);
                        if (list != null && list.size() > 0) {
                            examList = list;
                            adapter.clearList();
                            adapter.updateList(examList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onExamSelected(AddressExam exam) {
                        if (exam != null) {
                            // Picking an exam ends the flow: its name and id become the activity
                            // result.
                            returnResult(exam.getName(), exam.getId());
                        }
                    }
                });
                binding.content.recyclerView.setAdapter(adapter);
            }
        }
    }

}
