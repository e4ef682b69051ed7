/*
 * Serializable holder for one MachineTag.QuesInfo. The constructor sets it and the setter can
 * replace it; null is stored without any check.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class MachineEvent implements Serializable {

    private MachineTag.QuesInfo quesInfo;


    public MachineEvent(MachineTag.QuesInfo quesInfo) {
        this.quesInfo = quesInfo;
    }

    public MachineTag.QuesInfo getQuesInfo() {
        return quesInfo;
    }

    public void setQuesInfo(MachineTag.QuesInfo quesInfo) {
        this.quesInfo = quesInfo;
    }
}
