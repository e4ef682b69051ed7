package app.view;

import com.rennevio.ui.home.entity.FreeVIP;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for free VIP data, a VIP count and completion; freeVIP is non-null.
 */
public interface FreeVipView {

    void onFreeVipLoaded(@NotNull FreeVIP freeVIP);

    void onVipCountLoaded(int vipCount);

    void onFinished();

}
