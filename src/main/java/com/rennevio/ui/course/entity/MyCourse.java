/*
 * Holds one page of paid courses as CourseDetail items plus BasePageInfo paging data; both fields
 * stay null until their setters run.
 */
package com.rennevio.ui.course.entity;

import com.rennevio.ui.home.entity.CourseDetail;
import com.branelix.base.BasePageInfo;

import java.util.List;

public class MyCourse {

    /** 課程 */
    private List<CourseDetail> paid_classes;

    private BasePageInfo page_info;

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public List<CourseDetail> getPaid_classes() {
        return paid_classes;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    public void setPaid_classes(List<CourseDetail> paid_classes) {
        this.paid_classes = paid_classes;
    }
}
