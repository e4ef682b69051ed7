package com.rennevio.ui.practice.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

/**
 * One page of answers to a question.
 */
public class AnswerListEntity {

    private List<AnswerInfo> answers;
    private BasePageInfo page_info;

    public List<AnswerInfo> getAnswers() {
        return answers;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }
}
