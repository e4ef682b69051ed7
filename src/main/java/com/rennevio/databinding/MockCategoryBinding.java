/*
 * Shows a MockCategory's title and description in two TextViews of a ConstraintLayout item.
 * Callers pass the category through setVariable with id 1 or through setMockCategory. Either way
 * it is stored in mMockCategory, bit 0x1 is set, observers are notified and a rebind is requested.
 * invalidateAll sets bit 0x2 instead. On the next executeBindings, either bit causes the title and
 * description to be read and written to nameText and descriptionText.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class MockCategoryBinding extends MockCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionText;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are found by id. Slots 1 and 2 hold views with binding expressions,
        // which mapBindings locates by their tags.
        sViewsWithIds.put(R.id.iv_my_mock, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
    }

    /**
     * All bits are set until invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    public MockCategoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private MockCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 4, 3 and 1. Slot 1 becomes its nameText, while slot 2 is
        // kept here as descriptionText.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.descriptionText.setTag(null);
        // The tags on both bound text views are cleared once they have been mapped.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the only variable id handled, and other ids return false. A value that isn't a
        // MockCategory throws ClassCastException at the cast.
        if (1 == variableId) {
            setMockCategory((com.rennevio.ui.mock.entity.MockCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMockCategory(@Nullable com.rennevio.ui.mock.entity.MockCategory MockCategory) {
        this.mMockCategory = MockCategory;
        synchronized (this) {
            // Bit 0x1 means the category changed. OR-ing it keeps a pending 0x2.
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that property 1 changed. requestRebind then
        // schedules executeBindings, which consumes the bit.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and resets them under the lock, so a category set during this pass
            // raises a fresh bit and another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String MockCategoryDescription = null;
        java.lang.String MockCategoryTitle = null;
        com.rennevio.ui.mock.entity.MockCategory MockCategory = this.mMockCategory;

        // 0x3 is 0x1 | 0x2. For example, flags 0x2 from the constructor still read the category.
        // If the category is null, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (MockCategory != null) {
                // read MockCategory.title
                MockCategoryTitle = MockCategory.getTitle();
                // read MockCategory.description
                MockCategoryDescription = MockCategory.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written only when a bit in 0x3 was set. A null category gives them
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, MockCategoryDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, MockCategoryTitle);
        }
    }
}
