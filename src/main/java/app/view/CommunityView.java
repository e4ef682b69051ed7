package app.view;

import com.branelix.base.Community;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for a community list and a single community; both arguments are declared non-null.
 */
public interface CommunityView {

    void onCommunityListReceived(@NotNull List<? extends Community> list);

    void onCommunityReceived(@NotNull Community community);

}
