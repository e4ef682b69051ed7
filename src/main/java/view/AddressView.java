package view;

import com.rennevio.ui.analysis.entity.AddressMain;

/**
 * Exam addresses, from AddressPresenter: the recent ones and the country list.
 */
public interface AddressView {
    void showAddress(AddressMain addressMain);
}
