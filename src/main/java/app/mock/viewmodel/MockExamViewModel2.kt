/*
 * Loads a mock exam, flattens the tasks that need a submission into one ordered list of items, and
 * steps a screen through that list while submitting each answer. loadExam sets the title and
 * category, then parseExam tags each item, records group durations and picks the starting item.
 * The position lives in currentIndex and is mirrored in currentItem and an "n/total" progress
 * string. nextItem advances both and raises finished after the last item. setTargetTaskId must be
 * called before loadExam for a resume to take effect.
 */
package app.mock.viewmodel

import android.text.TextUtils

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.mock.entity.Data
import com.rennevio.ui.mock.entity.MockExam
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

import api.MockExamApi

class MockExamViewModel2 : ViewModel() {
    private var category: String? = null
    /**
     * When set before the exam loads, parseExam resumes after this task instead of starting at the
     * first item or showing instructions.
     */
    private var targetTaskId: Int? = null
    private var examTitle = MutableLiveData<String>()
    private var submitting = MutableLiveData<Boolean>()
    private var progress = MutableLiveData<String>()
    private var items = MutableLiveData<List<Data>>()
    private var instructions = MutableLiveData<String>()
    private var currentItem = MutableLiveData<Data>()
    private var finished = MutableLiveData(false)
    private val api: MockExamApi by lazy { createApi() }
    /**
     * Index into items of the shown item. It is -1 while instructions stand in for an item, so the
     * first nextItem moves to index 0.
     */
    private var currentIndex = 0
    // Seconds each group of the exam allows (MockExamGroup.duration), by group id.
    private val durations = HashMap<Int, Int>()

    private fun createApi(): MockExamApi = MockExamApi()

    // Collects the items of all tasks that need a submission; a custom-content task supplies the instruction text.
    private fun parseExam(exam: MockExam) {
        val iterator = exam.mock_exam_specification.iterator()
        // When several custom-content tasks have text, the last one seen wins, and an empty data
        // list leaves the earlier text in place.
        var instructionText: String? = null
        while (iterator.hasNext()) {
            for (group in iterator.next().mock_exam_groups) {
                durations[group.mock_exam_group_id] = group.duration
                for (task in group.mock_exam_tasks) {
                    if ("mock_exam_custom_contents" == task.model) {
                        if (!task.item.data.isEmpty()) {
                            instructionText = task.item.data[0].content
                        }
                        continue
                    }
                    if (task.need_submission) {
                        for (entry in task.item.data) {
                            // The list is created only when missing, so a second parse appends to
                            // the items already loaded instead of replacing them.
                            if (items.getValue() == null) {
                                items.setValue(ArrayList())
                            }
                            // Tagging changes the entry objects from the exam in place, so each
                            // flattened item still knows its task's model, group and task ids.
                            entry.exam_model = task.model
                            entry.group_id = group.mock_exam_group_id
                            entry.task_id = task.mock_exam_task_id
                            entry.mockCategory = category
                            (items.getValue() as MutableList<Data>?)?.add(entry)
                        }
                    }
                }
            }
        }
        // If no task needs a submission nothing is set here, and any instruction text is never
        // posted either.
        if (items.getValue() != null) {
            if (targetTaskId != null) {
                // Resumes at the item following the last item of the target task, or at the start if there is none.
                val itemIterator = items.getValue()!!.iterator()
                var position = 0
                var matched = false
                while (itemIterator.hasNext()) {
                    // position is incremented before the check, so on a match it equals the
                    // matched index plus one. Every match overwrites currentIndex and the last
                    // match wins: with task ids [5, 5, 7, 8] and target 5, currentIndex ends at 2
                    // and progress reads "3/4".
                    position++
                    val taskId = itemIterator.next().task_id
                    val target = targetTaskId
                    if (target == null || taskId != target) {
                        continue
                    }
                    currentIndex = position
                    matched = true
                    // Each match sets currentItem and progress again, so active observers can see
                    // several values before the last one. If the target's last item ends the list,
                    // get throws and the exam restarts at 0: with target 8 above, get(4) fails and
                    // progress becomes "1/4".
                    try {
                        currentItem.setValue(items.getValue()?.get(currentIndex))
                        progress.setValue("${currentIndex + 1}/${items.getValue()!!.size}")
                    } catch (e: IndexOutOfBoundsException) {
                        currentIndex = 0
                        currentItem.setValue(items.getValue()?.get(currentIndex))
                        progress.setValue("${currentIndex + 1}/${items.getValue()!!.size}")
                    }
                }
                if (!matched) {
                    currentIndex = 0
                    currentItem.setValue(items.getValue()?.get(currentIndex))
                    progress.setValue("${currentIndex + 1}/${items.getValue()!!.size}")
                }
            } else {
                // Instructions are shown only on a fresh start, never on a resume. With 4 items,
                // currentIndex -1 makes the first nextItem show item 0 with "1/4".
                if (instructionText != null && !TextUtils.isEmpty(instructionText)) {
                    instructions.postValue(instructionText)
                    currentIndex = -1
                    return
                }
                currentItem.setValue(items.getValue()?.get(currentIndex))
                progress.setValue("${currentIndex + 1}/${items.getValue()!!.size}")
            }
        }
    }

    /**
     * Like every LiveData setter here, this replaces the instance, so it must run before observers
     * attach through the matching getter.
     */
    fun setExamTitle(title: MutableLiveData<String>) {
        this.examTitle = title
    }

    fun setSubmitting(submitting: MutableLiveData<Boolean>) {
        this.submitting = submitting
    }

    fun submitProgress(
        model: String,
        modelId: Int,
        recordId: Long,
        taskId: Int,
        groupId: Int,
        content: String?,
        timetaken: Long
    ) {
        val params = ArrayMap<String, Any>()
        params.put("model", model)
        params.put("model_id", modelId)
        params.put("mock_exam_record_id", recordId)
        params.put("mock_exam_task_id", taskId)
        // elapsed_time and timesup are fixed values, and only total_timetaken carries the time. It
        // is integer-divided by 1000 and truncated, so 2500 becomes 2.
        params.put("elapsed_time", 0)
        params.put("timesup", false)
        params.put("mock_exam_group_id", groupId)
        // A null answer is sent as an empty string, not left out.
        params.put("text", content ?: "")
        params.put("total_timetaken", timetaken / 1000)
        // submitting gets true from the first callback and false from the second, so it reports
        // how a submission ended. Nothing is posted when the request starts.
        api.submitMockAnswer(
            BaseSubscriber<BaseEntity<Any>>(
                Utils.context,
                { submitting.postValue(true) },
                { submitting.postValue(false) }
            ),
            ParamUtils.convertParam(params)
        )
    }

    fun getCurrentItem(): MutableLiveData<Data> {
        return currentItem
    }

    fun getProgress(): MutableLiveData<String> {
        return progress
    }

    fun getItems(): MutableLiveData<List<Data>> {
        return items
    }

    fun getFinished(): MutableLiveData<Boolean> {
        return finished
    }

    fun getDuration(groupId: Int): Int {
        // Group ids not seen in the loaded exam yield 0.
        return durations[groupId] ?: 0
    }

    fun getInstructions(): MutableLiveData<String> {
        return instructions
    }

    fun getTargetTaskId(): Int? {
        return targetTaskId
    }

    fun getCategory(): String? {
        return category
    }

    fun loadExam(examId: Int) {
        val params = ArrayMap<String, Any>()
        params.put("mock_exam_id", examId)
        api.getMockExam(
            BaseSubscriber<BaseEntity<MockExam>>(Utils.context, { response ->
                val exam = (response as BaseEntity<*>).getData() as MockExam
                // Title and category are set before parseExam because parseExam copies category
                // into every item.
                examTitle.setValue(exam.display_title)
                category = exam.category
                parseExam(exam)
            }),
            ParamUtils.convertParam(params)
        )
    }

    fun getExamTitle(): MutableLiveData<String> {
        return examTitle
    }

    fun getSubmitting(): MutableLiveData<Boolean> {
        return submitting
    }

    fun nextItem() {
        // The !! requires items to be loaded first. At the last index it does not advance: with 3
        // items and currentIndex 2 it posts finished true and leaves currentItem as it was.
        if (currentIndex < items.getValue()!!.size - 1) {
            currentIndex++
            currentItem.setValue(items.getValue()?.get(currentIndex))
            progress.setValue("${currentIndex + 1}/${items.getValue()!!.size}")
        } else {
            finished.postValue(true)
        }
    }

    fun setCurrentItem(currentItem: MutableLiveData<Data>) {
        this.currentItem = currentItem
    }

    fun setProgress(progress: MutableLiveData<String>) {
        this.progress = progress
    }

    fun setItems(items: MutableLiveData<List<Data>>) {
        this.items = items
    }

    fun setFinished(finished: MutableLiveData<Boolean>) {
        this.finished = finished
    }

    fun setInstructions(instructions: MutableLiveData<String>) {
        this.instructions = instructions
    }

    /**
     * Takes effect only at the next parseExam, and changing it after the exam has loaded does not
     * move currentIndex.
     */
    fun setTargetTaskId(targetTaskId: Int?) {
        this.targetTaskId = targetTaskId
    }

    fun setCategory(category: String?) {
        this.category = category
    }
}
