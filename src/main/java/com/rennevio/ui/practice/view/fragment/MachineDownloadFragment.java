/*
 * Shows one or two download lists for a machine type passed in the arguments. loadTypeData picks
 * the requests by type: TYPE_PREDICTIONS asks the presenter for both the description and the
 * download entity, while TYPE_TEMPLATES hides the first title and list and asks only for
 * templates. The presenter answers through onMachineDownloadLoaded, which routes each entity by
 * its type string to the first or second title and list pair through showDownloadList.
 */
package com.rennevio.ui.practice.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.databinding.MachineDownloadBinding;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.adapter.DownloadAdapter;
import com.rennevio.ui.practice.entity.MachineDownLoadEntity;
import com.rennevio.ui.practice.presenter.MachineDownloadPresenter;
import com.rennevio.weight.RecycleViewScroll;

import views.MachineDownloadView;

/**
 * Implements MachineDownloadView so the presenter built in loadTypeData can hand loaded entities
 * back to this fragment.
 */
public class MachineDownloadFragment extends BaseFragment implements MachineDownloadView {

    /**
     * Entity type values; onMachineDownloadLoaded sends each loaded entity to one of the two lists by this
     * value.
     */
    public static final String PREDICTION_DESCRIPTION = "prediction_description";
    public static final String PREDICTION_DOWNLOAD = "prediction_download";
    public static final String TEMPLATE_DOWNLOAD = "template_download";

    /**
     * Argument key under which newInstance stores the machine type and from which onCreate reads
     * it.
     */
    public static final String MACHINE_TYPE_KEY = "MACHINE_TYPE";

    /**
     * Accepted machine type values; loadTypeData makes no request for any other value.
     */
    public static final String TYPE_PREDICTIONS = "TYPE_PREDICTIONS";
    public static final String TYPE_TEMPLATES = "TYPE_TEMPLATES";

    private MachineDownloadBinding binding;
    private String machineType;
    private MachineDownloadPresenter presenter;

    public static MachineDownloadFragment newInstance(String machineType) {
        MachineDownloadFragment fragment = new MachineDownloadFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable but read with getString; both refer to the same String
        // entry, so the pair matches.
        args.putSerializable(MACHINE_TYPE_KEY, machineType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null machine type here would make the switch in loadTypeData throw a
        // NullPointerException.
        machineType = getArguments().getString(MACHINE_TYPE_KEY);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MachineDownloadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTypeData();
    }

    /**
     * Create presenter and load up data based on the type provided
     */
    private void loadTypeData() {
        // Created only after the binding is inflated, because onMachineDownloadLoaded writes into
        // binding views.
        presenter = new MachineDownloadPresenter(context, this);
        switch (machineType) {
            case TYPE_PREDICTIONS:
                presenter.loadMachineDownload(PREDICTION_DESCRIPTION);
                presenter.loadMachineDownload(PREDICTION_DOWNLOAD);
                break;
            case TYPE_TEMPLATES:
                // Templates use only the second pair, so the first title and list are hidden. For
                // predictions, both pairs keep the layout's visibility until showDownloadList sets
                // them to visible.
                binding.textFirst.setVisibility(View.GONE);
                binding.scrollFirst.setVisibility(View.GONE);
                presenter.loadMachineDownload(TEMPLATE_DOWNLOAD);
                break;
        }
    }

    @Override
    public void onMachineDownloadLoaded(MachineDownLoadEntity entity) {
        // Example: for TYPE_PREDICTIONS the download entity fills the first pair and the
        // description entity fills the second; a template entity also uses the second pair. An
        // entity with any other type is dropped.
        switch (entity.getType()) {
            case PREDICTION_DESCRIPTION:
                showDownloadList(binding.textSecond, binding.scrollSecond, entity);
                break;
            case PREDICTION_DOWNLOAD:
                showDownloadList(binding.textFirst, binding.scrollFirst, entity);
                break;
            case TEMPLATE_DOWNLOAD:
                showDownloadList(binding.textSecond, binding.scrollSecond, entity);
                break;
        }
    }

    /**
     * Shows the list provided by the entity in the view passed in
     *
     * @param titleView Text view that should contain the header title
     * @param scrollList Holds the downloadable items
     * @param entity Contains the list of items for the scroll
     */
    private void showDownloadList(TextView titleView, RecycleViewScroll scrollList, MachineDownLoadEntity entity) {
        if (entity == null) {
            return;
        }
        // Title and list become visible before the item check, so an entity with no items still
        // shows its title over a list that gets no adapter.
        titleView.setVisibility(View.VISIBLE);
        scrollList.setVisibility(View.VISIBLE);
        titleView.setText(entity.getTitle());
        if (entity.getItems() != null && entity.getItems().size() > 0) {
            // Each call sets a new layout manager and adapter, replacing whatever the list showed
            // before.
            scrollList.setLayoutManager(new LinearLayoutManager(context));
            scrollList.setAdapter(new DownloadAdapter(context, entity.getItems(), false));
        }
    }
}
