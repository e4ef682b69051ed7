/*
 * Binds one mock exam record to a row rooted in a ConstraintLayout, where four TextViews take text
 * from the record and three further views are only found by id. setMockExamRecord stores the
 * record, marks it dirty and schedules a pass. executeBindings then reads the title, candidate
 * name and submission time, formats the time as a date and writes the four texts. The record is
 * the only variable and no observable fields are registered, so edits inside the record object
 * reach the views only when the setter is called again or the binding is invalidated.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MockRecordItemBinding2 extends MockRecordItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static
    {
        // No includes; the four text views in slots 1 to 4 are reached through their binding tags,
        // so only slots 5 to 7 need id entries.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.view6, 5);
        sViewsWithIds.put(com.rennevio.R.id.btn_action, 6);
        sViewsWithIds.put(com.rennevio.R.id.iv_delete, 7);
    }

    public MockRecordItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MockRecordItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; the casts follow the superclass's
        // parameter order, e.g. slot 6 (btn_action) first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text views' binding tags are cleared once they are mapped, so their tag slots are
        // empty after construction.
        this.timeText.setTag(null);
        this.scoreText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes executeBindings rewrite all texts even when no record has been
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the record variable
        if (5 == variableId) {
            // The cast throws ClassCastException if a non-record object is passed for id 5; null
            // is accepted.
            setMockExamRecord((com.rennevio.ui.mock.entity.MockExamRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMockExamRecord(@Nullable com.rennevio.ui.mock.entity.MockExamRecord MockExamRecord) {
        this.mockExamRecord = MockExamRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 5 before scheduling the pass that updates the views.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start at null and 0, so with a null record the texts are cleared and the date is
        // formatted from timestamp 0.
        long dirtyFlags = 0;
        java.lang.String dateFormat = null;
        long lastSubmissionAt1000 = 0L;
        java.lang.String candidateName = null;
        java.lang.String mockExamTitle = null;
        java.lang.String submissionDate = null;

        synchronized(this) {
            // Flags are snapshotted and cleared under the lock, so a setter call during this pass
            // sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennevio.ui.mock.entity.MockExamRecord mockExamRecord = this.mockExamRecord;
        // Both bits lead to the same work: a record change (0x1) or a full refresh (0x2)
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // read com.branelix.util.date.DateUtils.FORMAT_LONG
                dateFormat = com.branelix.util.date.DateUtils.FORMAT_LONG;
            // With a record, last_submission_at is read and later multiplied by 1000, so 90
            // becomes 90000 before it is formatted with FORMAT_LONG.
            if (mockExamRecord != null) {
                // read mockExamRecord.last_submission_at
                lastSubmissionAt1000 = mockExamRecord.getLast_submission_at();
                // read mockExamRecord.candidate_name
                candidateName = mockExamRecord.getCandidate_name();
                // read mockExamRecord.mock_exam_title
                mockExamTitle = mockExamRecord.getMock_exam_title();
            }


            // the submission time is in seconds
            submissionDate = com.branelix.util.date.DateUtils.timeStampToDateStr(lastSubmissionAt1000*1000, dateFormat);
        }
        // Writes the title into timeText, the candidate name into both scoreText and nameText, and
        // the formatted date into statusText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, mockExamTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, candidateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, candidateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, submissionDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mockExamRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
