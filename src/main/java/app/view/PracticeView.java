package app.view;

import com.rennevio.ui.practice.entity.MachineInfo;

/**
 * Single callback that hands loaded MachineInfo to the view.
 */
public interface PracticeView {

    void onMachineInfoLoaded(MachineInfo info);

}
