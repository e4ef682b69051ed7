package com.rennevio.ui.community.entity;

import com.rennevio.ui.practice.entity.AnswerInfo;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One discussion comment (a thread's lead or a reply): its text, images and tag, the poster, the
 * like and bookmark state of the signed-in user, and the item it was posted on.
 */
public class CommunityEntity implements Serializable {
    private long id;
    private String text;
    private String category;
    private List<String> images;
    private List<ApeuniInfo.CommentTag> tags;
    private String user_uuid;
    private String user_nickname;
    private String user_image_url;
    private long created_at_time;
    private UserInfo.VipInfo vip_info;
    private LikeInfo like_info;
    private BookmarkInfo bookmark_info;
    private Comentable commentable;

    /**
     * A comment of an answer's or question's list as a discussion comment, with its time; it has no
     * VIP label or commented item.
     */
    public static CommunityEntity ansComToCome(AnswerInfo.Comments comments) {
        CommunityEntity entity = new CommunityEntity();
        entity.id = comments.getId();
        entity.text = comments.getText();
        entity.category = comments.getCategory();
        entity.images = comments.getImages();
        entity.tags = comments.getTags();
        entity.user_uuid = comments.getUser_uuid();
        entity.user_nickname = comments.getUser_nickname();
        entity.user_image_url = comments.getUser_image_url();
        entity.like_info = comments.getLike_info();
        entity.bookmark_info = comments.getBookmark_info();
        entity.created_at_time = comments.getCreated_at_time();
        return entity;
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
     * The name a reply addresses ("@name"): the poster's nickname.
     */
    public String getShortUserName() {
        return user_nickname;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    /**
     * Seconds since the epoch.
     */
    public long getCreated_at_time() {
        return created_at_time;
    }

    public UserInfo.VipInfo getVip_info() {
        return vip_info;
    }

    public LikeInfo getLike_info() {
        return like_info;
    }

    public BookmarkInfo getBookmark_info() {
        return bookmark_info;
    }

    public void setBookmark_info(BookmarkInfo bookmark_info) {
        this.bookmark_info = bookmark_info;
    }

    public Comentable getCommentable() {
        return commentable;
    }

    public class LikeInfo implements Serializable {
        private int like_count;
        private boolean liked;
        private int unlike_count;
        private boolean unliked;

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public int getUnlike_count() {
            return unlike_count;
        }

        public void setUnlike_count(int unlike_count) {
            this.unlike_count = unlike_count;
        }

        public boolean isUnliked() {
            return unliked;
        }

        public void setUnliked(boolean unliked) {
            this.unliked = unliked;
        }
    }

    public class BookmarkInfo implements Serializable {
        private boolean bookmarked;
        private int bookmark_count;

        public BookmarkInfo(boolean bookmarked, int bookmark_count) {
            this.bookmarked = bookmarked;
            this.bookmark_count = bookmark_count;
        }

        public boolean isBookmarked() {
            return bookmarked;
        }

        public void setBookmarked(boolean bookmarked) {
            this.bookmarked = bookmarked;
        }

        public int getBookmark_count() {
            return bookmark_count;
        }

        public void setBookmark_count(int bookmark_count) {
            this.bookmark_count = bookmark_count;
        }
    }

    /**
     * The item a comment was posted on: a question ("practice", "prediction": model, num, id), a
     * study group, or a web page (item_id, item_type, web_url).
     */
    public class Comentable implements Serializable {
        private long id;
        private String category;
        private String model;
        private int num;
        private String title;
        private String image_url;
        private String web_url;
        private long item_id;
        private String item_type;

        public long getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getModel() {
            return model;
        }

        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getWeb_url() {
            return web_url;
        }

        public long getItem_id() {
            return item_id;
        }

        public String getItem_type() {
            return item_type;
        }
    }
}
