package com.rennevio.ui.practice.entity;

import com.branelix.base.ApeuniInfo;
import com.branelix.base.UserInfo;
import com.rennevio.ui.community.entity.CommunityEntity;
import com.rennevio.ui.course.entity.HomeworkExist;

import java.io.Serializable;
import java.util.List;

/**
 * One answer to a question: its scored attributes, the user who gave it, the comments under it and
 * the homework it belongs to, if any.
 */
public class AnswerInfo implements Serializable {

    private String id;
    private Attributes attributes;
    private UserInfo user;
    private List<Comments> comments;
    private HomeworkExist homework;
    private HomeworkExist coursework_bundle;
    private ExInfo ex_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public List<Comments> getComments() {
        return comments;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public HomeworkExist getHomework() {
        return homework;
    }

    public void setHomework(HomeworkExist homework) {
        this.homework = homework;
    }

    public HomeworkExist getCoursework_bundle() {
        return coursework_bundle;
    }

    public void setCoursework_bundle(HomeworkExist coursework_bundle) {
        this.coursework_bundle = coursework_bundle;
    }

    public ExInfo getEx_info() {
        return ex_info;
    }

    public void setEx_info(ExInfo ex_info) {
        this.ex_info = ex_info;
    }

    /**
     * The answer itself and its AI score. Inner class: built from a score as
     * {@code answerInfo.new Attributes(scoreInfo)}.
     */
    public class Attributes implements Serializable {
        private long id;
        private String audio_url;
        private String audio_file_name;
        private String text;
        private List<WfdAnswerInfo> rich_text;
        private AnserScoreInfo.Scores scores;
        private ScoreDetailEntity score_details;
        private double total_score;
        private double plain_max_score;
        private Integer timetaken;
        private String created_at;
        private String model_class;
        private int model_id;
        private int user_id;
        private String score_status;
        private AlgoVersionTag algo_version_tag;
        private AISuggestion improve_suggestion;

        public Attributes() {
        }

        public Attributes(AnserScoreInfo info) {
            this.id = info.getId();
            this.audio_url = info.getAudio_url();
            this.audio_file_name = info.getAudio_file_name();
            this.text = info.getText();
            this.rich_text = info.getRich_text();
            this.scores = info.getScores();
            this.score_details = info.getScore_details();
            this.total_score = info.getTotal_score();
            this.plain_max_score = info.getPlain_max_score();
            this.timetaken = info.getTimetaken();
            this.created_at = info.getCreated_at();
            this.model_class = info.getModel_class();
            this.model_id = info.getModel_id();
            this.user_id = info.getUser_id();
            this.score_status = info.getScore_status();
            this.algo_version_tag = info.getAlgo_version_tag();
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getAudio_file_name() {
            return audio_file_name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<WfdAnswerInfo> getRich_text() {
            return rich_text;
        }

        public AnserScoreInfo.Scores getScores() {
            return scores;
        }

        public ScoreDetailEntity getScore_details() {
            return score_details;
        }

        public void setScore_details(ScoreDetailEntity score_details) {
            this.score_details = score_details;
        }

        public double getTotal_score() {
            return total_score;
        }

        public void setTotal_score(double total_score) {
            this.total_score = total_score;
        }

        public double getPlain_max_score() {
            return plain_max_score;
        }

        public Integer getTimetaken() {
            return timetaken;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getModel_class() {
            return model_class;
        }

        public void setModel_class(String model_class) {
            this.model_class = model_class;
        }

        public int getModel_id() {
            return model_id;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getScore_status() {
            return score_status;
        }

        public void setScore_status(String score_status) {
            this.score_status = score_status;
        }

        public AlgoVersionTag getAlgo_version_tag() {
            return algo_version_tag;
        }

        public AISuggestion getImprove_suggestion() {
            return improve_suggestion;
        }
    }

    /**
     * The scoring algorithm an answer was scored with, and the blog post that explains it.
     */
    public static class AlgoVersionTag implements Serializable {
        private String tag;
        private String tag_name;
        private String url;
        private Long blog_id;

        public String getTag() {
            return tag;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getUrl() {
            return url;
        }

        public Long getBlog_id() {
            return blog_id;
        }
    }

    /**
     * A comment under an answer or a question.
     */
    public static class Comments implements Serializable {
        private long id;
        private String text;
        private String category;
        private List<String> images;
        private List<ApeuniInfo.CommentTag> tags;
        private String user_uuid;
        private String user_nickname;
        private String user_image_url;
        private CommunityEntity.LikeInfo like_info;
        private CommunityEntity.BookmarkInfo bookmark_info;
        private long created_at_time;

        public long getCreated_at_time() {
            return created_at_time;
        }

        public long getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getCategory() {
            return category;
        }

        public List<String> getImages() {
            return images;
        }

        public List<ApeuniInfo.CommentTag> getTags() {
            return tags;
        }

        public String getUser_uuid() {
            return user_uuid;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        /**
         * The name a reply addresses ("@name"): the commenter's nickname.
         */
        public String getShortUserName() {
            return user_nickname;
        }

        public String getUser_image_url() {
            return user_image_url;
        }

        public CommunityEntity.LikeInfo getLike_info() {
            return like_info;
        }

        public CommunityEntity.BookmarkInfo getBookmark_info() {
            return bookmark_info;
        }

        public void setBookmark_info(CommunityEntity.BookmarkInfo bookmark_info) {
            this.bookmark_info = bookmark_info;
        }
    }

    /**
     * Homework facts of an answer given for a homework item.
     */
    public static class ExInfo implements Serializable {
        private Double score;
        private String voice;
        private boolean is_editable;
        private Integer feedback_cnt_max;
        private String question_type;
        private long answer_id;

        public Double getScore() {
            return score;
        }

        public String getVoice() {
            return voice;
        }

        public boolean is_editable() {
            return is_editable;
        }

        public Integer getFeedback_cnt_max() {
            return feedback_cnt_max;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public long getAnswer_id() {
            return answer_id;
        }
    }
}
