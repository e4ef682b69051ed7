package com.branelix.weight.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single-choice dialog. The chosen position is kept per group (the key passed to show), so
 * each group reopens on its own last choice; confirming hands the chosen item to the listener.
 */
public class SelectDialog {

    public interface OnSelectListener {
        void onSelect(SelectItem item);
    }

    private final Context context;
    private final Map<String, Integer> selectedPositions = new HashMap<>();
    private List<SelectItem> items = new ArrayList<>();
    private OnSelectListener listener;
    private int titleRes;
    private int confirmTextRes = android.R.string.ok;

    public SelectDialog(Context context) {
        this.context = context;
    }

    public void setItems(List<SelectItem> items) {
        this.items = items;
    }

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setConfirmText(int confirmTextRes) {
        this.confirmTextRes = confirmTextRes;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(String group, int position) {
        selectedPositions.put(group, position);
    }

    public void show(final String group) {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) texts[i] = items.get(i).getText();
        Integer saved = selectedPositions.get(group);
        final int[] checked = {saved == null ? -1 : saved};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setSingleChoiceItems(texts, checked[0], (dialog, which) -> checked[0] = which)
                .setPositiveButton(confirmTextRes, (dialog, which) -> {
                    if (checked[0] < 0 || checked[0] >= items.size()) return;
                    selectedPositions.put(group, checked[0]);
                    if (listener != null) listener.onSelect(items.get(checked[0]));
                });
        if (titleRes != 0) builder.setTitle(titleRes);
        builder.show();
    }
}
