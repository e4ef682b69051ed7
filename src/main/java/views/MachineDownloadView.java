package views;

import com.rennevio.ui.practice.entity.MachineDownLoadEntity;

/**
 * The downloads of one kind, from MachineDownloadPresenter.
 */
public interface MachineDownloadView {

    void onMachineDownloadLoaded(MachineDownLoadEntity entity);
}
