/*
 * Shows one page of question tags in a five-column grid and keeps the selected tag in step through
 * an RxBus event. onCreateView reads the tag list and page index from the arguments, registers its
 * root view with the view pager of the host activity, builds the grid, and subscribes to
 * MachineEvent. A tap on a tag posts a MachineEvent. Each fragment subscribed to the bus, this one
 * included, then marks the tags whose type equals the event's type as selected and clears the
 * rest.
 */
package com.rennevio.ui.practice.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.adapter.MachineTagAdapter;
import com.rennevio.ui.practice.entity.MachineEvent;
import com.rennevio.ui.practice.entity.MachineTag;
import com.rennevio.ui.practice.view.activity.MachineActivity;
import com.rennevio.ui.practice.view.activity.MachinedSearchActivity;
import com.branelix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The context and subscription fields used below are not declared here and come from BaseFragment.
 */
public class MachineTagFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    public static final String MACHINE_NUM_KEY = "MACHINE_NUM";
    public static final String MACHINE_LIST_KEY = "MACHINE_LIST";

    private View rootView;
    RecyclerView recyclerView;

    private List<MachineTag.QuesInfo> tags;
    /**
     * Index of this page in the host's view pager, taken from MACHINE_NUM_KEY.
     */
    private int selectedPosition;
    private MachineTagAdapter adapter;

    public static MachineTagFragment newInstance(ArrayList<MachineTag.QuesInfo> tags, int position) {
        MachineTagFragment fragment = new MachineTagFragment();
        Bundle args = new Bundle();
        args.putSerializable(MACHINE_LIST_KEY, tags);
        // The int is boxed to an Integer by putSerializable, which is why getInt can read it back.
        args.putSerializable(MACHINE_NUM_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(context).inflate(R.layout.machine_fragment, container,
                false);
        // Unchecked cast: the entry must hold a List of QuesInfo, as newInstance stores it.
        tags = (List<MachineTag.QuesInfo>) getArguments().getSerializable(
                MACHINE_LIST_KEY);
        selectedPosition = getArguments().getInt(MACHINE_NUM_KEY);

        // Only these two host activities get the root view registered at this page's index; any
        // other host skips the registration.
        if (context instanceof MachineActivity) {
            ((MachineActivity) context).binding.viewPager.setViewPosition(rootView, selectedPosition);
        } else if (context instanceof MachinedSearchActivity) {
            ((MachinedSearchActivity) context).binding.resultViewPager.setViewPosition(rootView, selectedPosition);
        }
        // The grid is built before subscribing, so the adapter exists when an event arrives; the
        // handler still returns early if the adapter's list is null or empty.
        setupRecycler();
        subscribeToMachineEvents();
        return rootView;
    }

    /**
     * Marks the tag whose type matches the posted event as selected and clears the selection of
     * all the others.
     */
    private void subscribeToMachineEvents() {
        subscription = RxBus.getDefault().toObservable(MachineEvent.class)
                .subscribe(new Action1<MachineEvent>() {
                    @Override
                    public void call(MachineEvent machineEvent) {
                        if (machineEvent == null || adapter == null ||
                                adapter.getList() == null || adapter.getList().size() <= 0) {
                            return;
                        }
                        // Stays -1 when no tag's type matches. With several matches the last one
                        // wins: for types [a, b, a] and event type a, positions 0 and 2 are marked
                        // selected and the index becomes 2.
                        int selectedPosition = -1;
                        for (int i = 0; i < adapter.getList().size(); i++) {
                            // Matching is by type, not by object, so a tag tapped on another page
                            // selects the tag of the same type here too.
                            if (!adapter.getList().get(i).getType().equals(
                                    machineEvent.getQuesInfo().getType())) {
                                adapter.getList().get(i).setSelected(false);
                            } else {
                                adapter.getList().get(i).setSelected(true);
                                selectedPosition = i;
                            }
                        }
                        adapter.setSelectedIndex(selectedPosition);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sets up the five-column grid of tags
     */
    private void setupRecycler() {
        recyclerView = rootView.findViewById(R.id.rv_content);
        // Five columns: for example, twelve tags fill two full rows and two cells of a third row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new MachineTagAdapter(context, tags, false, new MachineTagAdapter.MachineSelectListener() {
            @Override
            public void onMachineSelected(MachineTag.QuesInfo info) {
                // Posting the event rather than updating the adapter directly lets the
                // subscription apply the selection here and in every other subscribed fragment.
                RxBus.getDefault().post(new MachineEvent(info));
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
