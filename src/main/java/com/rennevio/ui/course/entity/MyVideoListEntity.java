/*
 * Holds one page of class recordings, their navigation strings and BasePageInfo, plus string
 * constants for completion and watch states. Its class_recordings list holds the nested
 * MyVideoInfo type declared here, not the top-level MyVideoInfo in the same package.
 */
package com.rennevio.ui.course.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class MyVideoListEntity  {

    /** 完成状态: completed, uncompleted, not_tested */
    public final static String COMPLETED = "completed";
    public final static String UNCOMPLETED = "uncompleted";
    public final static String NOT_TESTED = "not_tested";

    /** 观看状态: play, wait, buy */
    public final static String PLAY = "play";
    public final static String WAIT = "wait";
    public final static String BUY = "buy";


    /**
     * The name MyVideoInfo here resolves to the nested class, which shadows the package-level one.
     */
    private List<MyVideoInfo> class_recordings;

    private List<String> navs;

    private BasePageInfo page_info;

    public List<MyVideoInfo> getClass_recordings() {
        return class_recordings;
    }

    public List<String> getNavs() {
        return navs;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public void setClass_recordings(List<MyVideoInfo> class_recordings) {
        this.class_recordings = class_recordings;
    }

    public void setNavs(List<String> navs) {
        this.navs = navs;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing MyVideoListEntity, and code
     * outside must create one as outer.new MyVideoInfo().
     */
    public class MyVideoInfo {
        /**
         * Boxed Integer, so getId returns null when unset and unboxing it to int would throw
         * NullPointerException.
         */
        private Integer id;

        private String title;

        private String user_status;

        private String video_status;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_status() {
            return user_status;
        }

        public String getVideo_status() {
            return video_status;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public void setVideo_status(String video_status) {
            this.video_status = video_status;
        }
    }
}
