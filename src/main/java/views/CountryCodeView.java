package views;

import com.rennevio.ui.login.entity.CountryCode;

import java.util.List;

public interface CountryCodeView {

    void onCountryCodesLoaded(List<CountryCode> countryCodes);
}
