/*
 * Binds the mock_record_item layout: seven final view fields are set once in the constructor, and
 * a bindable MockExamRecord variable carries the item's data. The setter is abstract, so how the
 * record reaches the views lies in the implementation, while the getter just returns the stored
 * field. The bind and inflate factories route through ViewDataBinding with
 * R.layout.mock_record_item, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.ui.mock.entity.MockExamRecord;

public abstract class MockRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View divider;
    @Bindable
    protected MockExamRecord mockExamRecord;

    /**
     * Views are positional, and four of them are TextViews. Swapping any two of those compiles but
     * puts text in the wrong field.
     */
    protected MockRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView titleText, ImageView iconImage, TextView timeText, TextView scoreText,
                                    TextView nameText, TextView statusText, View divider) {
        // The base constructor runs first, recording the root view and the observable local field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.scoreText = scoreText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.divider = divider;
    }

    public static MockRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MockRecordItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an existing mock_record_item view tree and casts the result to this type.
        return (MockRecordItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.mock_record_item);
    }

    @NonNull
    public static MockRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MockRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MockRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (MockRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mock_record_item, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MockRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (MockRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mock_record_item, null, false, _bindingComponent);
    }

    public abstract void setMockExamRecord(@Nullable MockExamRecord mockExamRecord);

    @Nullable
    public MockExamRecord getMockExamRecord() {
        // Returns the field as it stands. It stays null until a setter implementation assigns it.
        return mockExamRecord;
    }
}
