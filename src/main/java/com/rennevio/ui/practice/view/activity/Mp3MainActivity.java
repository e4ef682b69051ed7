/*
 * Shows the list of MP3 practice topics. onCreate inflates the layout and runs initViews, which
 * sets the header title, insets and back button, builds the presenter and asks it to load the
 * list. The presenter answers through showTopics, which puts the topics into the recycler view.
 */
package com.rennevio.ui.practice.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.Mp3MainActivityBinding;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.adapter.Mp3TopicAdapter;
import com.rennevio.ui.practice.entity.Mp3Topic;
import com.rennevio.ui.practice.presenter.PracticeListPresenter;
import topics.Mp3MainView;

import java.util.List;

public class Mp3MainActivity extends BaseActivity implements Mp3MainView {

    private Mp3MainActivityBinding binding;
    private PracticeListPresenter presenter;

    private void finishScreen() {
        appManager.finishActivity(this);
    }

    private void onBackClicked(View view) {
        finishScreen();
    }

    private void initViews() {
        binding.header.titleText.setText(getString(R.string.tv_apeuni_mp3));
        applyTopInsetListener(binding.header.dividerView, true);
        applyBottomInset(binding.scrollRecyclerView);
        binding.header.leftRelative.setOnClickListener(view -> onBackClicked(view));
        presenter = new PracticeListPresenter(context, this);
        // The layout manager is set before loading starts so the list can be laid out as soon as
        // an adapter arrives.
        binding.scrollRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        presenter.loadPracticeList();
    }

    @Override
    public void showTopics(List<Mp3Topic> list) {
        // Each call builds a fresh adapter and replaces the previous one.
        Mp3TopicAdapter adapter = new Mp3TopicAdapter(context, list);
        binding.scrollRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = Mp3MainActivityBinding.inflateView(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }
}
