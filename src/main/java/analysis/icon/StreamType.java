/*
 * Gives each kind of practice audio stream a model key, a display title and a drawable icon, all
 * set in the constructor and read through getters. getEntries hands back an entries list built
 * from values() once, when the enum is initialised, so callers share that one list.
 */
package analysis.icon;

import androidx.annotation.DrawableRes;

import com.rennevio.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StreamType {
    STREAM_RA("read_alouds", "Read Aloud", R.drawable.ic_mp3_ra_s),
    STREAM_RS("repeat_sentences", "Repeat Sentence", R.drawable.ic_mp3_rs_s),
    STREAM_DI("describe_images", "Describe Image", R.drawable.ic_mp3_di_s),
    STREAM_RL("retell_lectures", "Retell Lecture", R.drawable.ic_mp3_rl_s),
    STREAM_ASQ("answer_questions", "Answer Short Question", R.drawable.ic_mp3_asq_s),
    /**
     * This title is the same as STREAM_RTSC's, but the model key differs, so match on getModel
     * rather than getTopicName when a single type must be identified.
     */
    STREAM_RTSA("ptea_respond_situations", "Respond to a situation", R.drawable.ic_mp3_rtsa_s),
    STREAM_SGD("summarize_group_discussions", "Summarize Group Discussion", R.drawable.ic_mp3_sgd_s),
    STREAM_RTSC("respond_situations", "Respond to a situation", R.drawable.ic_mp3_rtsc_s),
    STREAM_WFD("wfds", "Write From Dictation", R.drawable.ic_mp3_wfd_s);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int icon;
    @NotNull
    private final String model;
    @NotNull
    private final String topicName;

    /**
     * The icon is a drawable resource id, stored as a plain int and returned unchanged by getIcon.
     */
    StreamType(String model, String topicName, @DrawableRes int icon) {
        this.model = model;
        this.topicName = topicName;

        this.icon = icon;
    }

    @NotNull
    public static EnumEntries<StreamType> getEntries() {
        return $ENTRIES;
    }

    public final int getIcon() {
        return icon;
    }

    @NotNull
    public final String getModel() {
        return model;
    }

    @NotNull
    public final String getTopicName() {
        return topicName;
    }
}
