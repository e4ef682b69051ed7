package com.rennevio.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.community.CommunityScreenTest;
import com.rennevio.ui.community.view.activity.CommunityCreatActivity;
import com.rennevio.ui.community.view.activity.ReportActivity;
import com.rennevio.ui.team.view.activity.TeamChartActivity;
import com.rennevio.ui.team.view.activity.TeamChatDetailActivity;
import com.rennevio.ui.team.view.activity.TeamCreatActivity;
import com.rennevio.ui.team.view.activity.TeamDetailActivity;
import com.rennevio.ui.team.view.activity.TeamInfoActivity;
import com.rennevio.ui.team.view.activity.TeamMemberInfoActivity;
import com.rennevio.ui.team.view.activity.TeamMainActivity;
import com.rennevio.ui.team.view.activity.TeamRecommendActivity;
import com.rennevio.ui.team.view.activity.TeamSearchActivity;
import com.rennevio.ui.team.view.activity.TeamSettingActivity;
import com.rennevio.weight.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.os.Bundle;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Study groups: set up the profile, find and join a group, leave it, create and manage one, and
 * its wall, from the screens the app's navigation opens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyGroupTest extends CommunityScreenTest {

    private Map<String, Object> group(Map<String, Object> leader, String title, Object joinable, Object ceiling) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", title);
        group.put("introduction", "We practise every day");
        group.put("leader_uuid", leader.get("uuid"));
        group.put("joinable", joinable);
        group.put("member_ceilings", ceiling);
        group = server.seed("study_groups", group);
        member(group, leader);
        return group;
    }

    private void member(Map<String, Object> group, Map<String, Object> user) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("study_group_id", group.get("id"));
        member.put("user_uuid", user.get("uuid"));
        server.seed("study_group_members", member);
    }

    private boolean isMember(Map<String, Object> group, Map<String, Object> user) {
        for (Map<String, Object> member : server.items("study_group_members")) {
            if (String.valueOf(group.get("id")).equals(String.valueOf(member.get("study_group_id")))
                    && user.get("uuid").equals(member.get("user_uuid"))) {
                return true;
            }
        }
        return false;
    }

    private TeamDetailActivity openDetail(Map<String, Object> group) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("GROUP_ID", ((Number) group.get("id")).intValue());
        AppNavigator.openTeamDetail(app, bundle);
        TeamDetailActivity detail = started(TeamDetailActivity.class);
        await(() -> text(detail.getWindow().getDecorView(), R.id.detail_text).equals(group.get("title")));
        return detail;
    }

    @Test
    public void findAndJoinARecommendedTeam() {
        Map<String, Object> leader = otherUser("lead@example.com");
        Map<String, Object> group = group(leader, "Sydney 79 club", 1, 20);
        Map<String, Object> user = signIn("me@example.com");

        AppNavigator.openRecommendedTeams(app);
        TeamRecommendActivity recommend = started(TeamRecommendActivity.class);
        RecyclerView recommended = recommend.findViewById(R.id.recycler_view);
        await(() -> count(recommended) == 1);
        row(recommended, 0).performClick();

        TeamDetailActivity detail = started(TeamDetailActivity.class);
        await(() -> text(detail.getWindow().getDecorView(), R.id.detail_text).equals("Sydney 79 club"));
        detail.findViewById(R.id.linear_layout).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(isMember(group, user));
        assertEquals(TeamMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(isMember(group, user));
        assertEquals(detail.getString(R.string.tv_team_join_successful), lastToast());
    }

    @Test
    public void theTeamHomeRecommendsTeams() {
        group(otherUser("lead@example.com"), "Sydney 79 club", 1, 20);
        signIn("me@example.com");
        AppNavigator.openTeamStudy(app);
        TeamMainActivity main = started(TeamMainActivity.class);
        RecyclerView recommended = main.findViewById(R.id.rvs_recommend_team);
        await(() -> count(recommended) == 1);
        row(recommended, 0).performClick();
        started(TeamDetailActivity.class);
    }

    @Test
    public void searchTeamsByName() {
        group(otherUser("lead@example.com"), "Sydney 79 club", 1, 20);
        group(otherUser("lead2@example.com"), "Night owls", 1, 20);
        signIn("me@example.com");
        AppNavigator.openAllTeams(app);
        TeamSearchActivity search = started(TeamSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("sydney");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView found = search.findViewById(R.id.rvs_content);
        await(() -> count(found) == 1);
        assertEquals("Sydney 79 club", text(row(found, 0), R.id.tv_team_name));
        assertEquals("sydney", server.received("GET", "api/v1/study_groups/search").get(0).param("search_text"));
    }

    @Test
    public void searchTeamsFromTheKeyboard() {
        group(otherUser("lead@example.com"), "Sydney 79 club", 1, 20);
        signIn("me@example.com");
        AppNavigator.openAllTeams(app);
        TeamSearchActivity search = started(TeamSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("sydney");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rvs_content);
        await(() -> count(found) == 1);
        assertEquals("Sydney 79 club", text(row(found, 0), R.id.tv_team_name));
    }

    @Test
    public void setUpTheStudyProfile() {
        Map<String, Object> user = signIn("me@example.com");
        server.seed("communities", map("code", "sydney", "name", "Sydney"));
        Map<String, Object> profile = server.seed("study_group_profiles", map("user_uuid", user.get("uuid"),
                "exam_date", "2027-03-01", "community", "sydney", "total_score", 65));
        AppNavigator.openTeamSetup(app);
        TeamSettingActivity setup = started(TeamSettingActivity.class);
        await(() -> text(setup.getWindow().getDecorView(), R.id.leader_text).equals("Sydney"));

        setup.findViewById(R.id.save_button).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(TeamMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2027-03-01", profile.get("exam_date"));
        assertEquals(65, profile.get("total_score"));
    }

    @Test
    public void anIncompleteProfileIsNotSent() {
        signIn("me@example.com");
        AppNavigator.openTeamSetup(app);
        TeamSettingActivity setup = started(TeamSettingActivity.class);
        await(() -> !server.received("GET", "api/v1/study_groups/profile").isEmpty());
        setup.findViewById(R.id.save_button).performClick();
        assertEquals(setup.getString(R.string.tv_please_input_full_info), lastToast());
        assertTrue(server.received("POST", "api/v1/study_groups/profile").isEmpty());
    }

    @Test
    public void aClosedOrFullTeamCantBeJoined() {
        Map<String, Object> leader = otherUser("lead@example.com");
        Map<String, Object> closed = group(leader, "Closed club", 0, 20);
        Map<String, Object> full = group(otherUser("lead2@example.com"), "Full club", 1, 1);
        Map<String, Object> user = signIn("me@example.com");

        TeamDetailActivity detail = openDetail(closed);
        detail.findViewById(R.id.linear_layout).performClick();
        await(() -> "This study group is closed".equals(lastToast()));
        TeamDetailActivity second = openDetail(full);
        second.findViewById(R.id.linear_layout).performClick();
        await(() -> "This study group is full".equals(lastToast()));
        assertTrue(!isMember(closed, user) && !isMember(full, user));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void leaveATeamFromItsSettings() {
        Map<String, Object> group = group(otherUser("lead@example.com"), "Sydney 79 club", 1, 20);
        Map<String, Object> user = signIn("me@example.com");
        member(group, user);

        TeamDetailActivity detail = openDetail(group);
        await(() -> text(detail.getWindow().getDecorView(), R.id.title_text).equals(detail.getString(R.string.tv_enter_team_chat)));
        detail.findViewById(R.id.rl_right).performClick();
        TeamInfoActivity settings = started(TeamInfoActivity.class);
        await(() -> count(settings.findViewById(R.id.rvs_content)) == 2);
        settings.findViewById(R.id.btn_sure).performClick();
        tapDialog(R.id.btn_secondary);
        await(() -> !isMember(group, user));
        await(settings::isFinishing);
    }

    @Test
    public void manageATeamAsItsLeader() {
        Map<String, Object> user = signIn("me@example.com");
        Map<String, Object> group = group(user, "Night owls", 1, 20);
        Map<String, Object> ann = otherUser("ann@example.com");
        member(group, ann);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TEAM_ID", ((Number) group.get("id")).intValue());
        openDetail(group).findViewById(R.id.rl_right).performClick();
        TeamInfoActivity settings = started(TeamInfoActivity.class);
        RecyclerView members = settings.findViewById(R.id.rvs_content);
        await(() -> count(members) == 2 && text(settings.getWindow().getDecorView(), R.id.tv_join_person).equals("Anyone can join"));

        // close the group to newcomers: the picker's second option
        settings.findViewById(R.id.rl_team_join).performClick();
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.wv_first)).setCurrentItem(1);
        picker.findViewById(R.id.tv_confirm).performClick();
        await(() -> Integer.valueOf(0).equals(group.get("joinable")));
        assertEquals("Closed", text(settings.getWindow().getDecorView(), R.id.tv_join_person));

        // remove Ann (the second member; the leader can't remove himself): her row's Remove button
        await(() -> members.getChildCount() == 2);
        TextView remove = members.getChildAt(1).findViewById(R.id.tv_remove);
        assertTrue(remove.isShown() && remove.getHeight() > 0);
        assertEquals(settings.getString(R.string.team_remove_member), remove.getText().toString());
        remove.performClick();
        tapDialog(R.id.btn_secondary);
        await(() -> !isMember(group, ann));

        // rename the group
        settings.findViewById(R.id.rl_team_name).performClick();
        TeamCreatActivity edit = started(TeamCreatActivity.class);
        ((EditText) edit.findViewById(R.id.description_input)).setText("Early birds");
        edit.findViewById(R.id.confirm_button).performClick();
        await(() -> "Early birds".equals(group.get("title")));
    }

    @Test
    public void useTheTeamWall() {
        Map<String, Object> ann = otherUser("ann@example.com");
        Map<String, Object> group = group(ann, "Sydney 79 club", 1, 20);
        Map<String, Object> user = signIn("me@example.com");
        member(group, user);
        Map<String, Object> question = post(ann, group, "Who is up for a mock tonight?");
        Map<String, Object> mine = post(user, group, "Me, at 8");
        post(user, group, "Count me in").put("parent_id", question.get("id"));

        TeamDetailActivity detail = openDetail(group);
        await(() -> text(detail.getWindow().getDecorView(), R.id.title_text).equals(detail.getString(R.string.tv_enter_team_chat)));
        detail.findViewById(R.id.linear_layout).performClick();
        TeamChartActivity wall = started(TeamChartActivity.class);
        RecyclerView posts = wall.findViewById(R.id.message_list);
        await(() -> count(posts) == 2);
        assertEquals("Me, at 8", text(row(posts, 0), R.id.tv_comment));

        // open Ann's post: it and its reply
        row(posts, 1).performClick();
        TeamChatDetailActivity opened = started(TeamChatDetailActivity.class);
        RecyclerView thread = opened.findViewById(R.id.rv_content);
        await(() -> count(thread) == 2);
        assertEquals("Count me in", text(row(thread, 1), R.id.tv_comment));

        row(posts, 0).findViewById(R.id.iv_delete).performClick();
        chooseOption(wall.getString(R.string.tv_delete_comment));
        tapDialog(R.id.btn_main);
        await(() -> server.find("comments", "id", mine.get("id")) == null);
        assertEquals(1, count(posts));
    }

    @Test
    public void aPostsThreadShowsNoEmptyRepliesSection() {
        Map<String, Object> ann = otherUser("ann@example.com");
        Map<String, Object> group = group(ann, "Sydney 79 club", 1, 20);
        member(group, signIn("me@example.com"));
        Map<String, Object> question = post(ann, group, "Who is up for a mock tonight?");
        post(ann, group, "At 8").put("parent_id", question.get("id"));

        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_ID", ((Number) question.get("id")).longValue());
        AppNavigator.openTeamCommentDetail(app, bundle);
        RecyclerView thread = started(TeamChatDetailActivity.class).findViewById(R.id.rv_content);
        await(() -> count(thread) == 2);
        assertEquals(View.GONE, row(thread, 0).findViewById(R.id.ll_comment).getVisibility());
        assertEquals(View.GONE, row(thread, 1).findViewById(R.id.ll_comment).getVisibility());
    }

    @Test
    public void postOnTheTeamWallWithAPicture() throws Exception {
        Map<String, Object> group = group(otherUser("ann@example.com"), "Sydney 79 club", 1, 20);
        member(group, signIn("me@example.com"));
        TeamDetailActivity detail = openDetail(group);
        await(() -> text(detail.getWindow().getDecorView(), R.id.title_text).equals(detail.getString(R.string.tv_enter_team_chat)));
        detail.findViewById(R.id.linear_layout).performClick();
        TeamChartActivity wall = started(TeamChartActivity.class);
        wall.findViewById(R.id.back_image).performClick();

        CommunityCreatActivity post = started(CommunityCreatActivity.class);
        ((EditText) post.findViewById(R.id.content_edit)).setText("Our mock scores, week 3");
        Set<String> picture = pickPictures(post, 1);
        post.findViewById(R.id.submit_button).performClick();
        RecyclerView posts = wall.findViewById(R.id.message_list);
        await(() -> count(posts) == 1);
        Map<String, Object> posted = server.items("comments").get(0);
        assertEquals(String.valueOf(group.get("id")), posted.get("commentable_id"));
        assertEquals("Our mock scores, week 3", text(row(posts, 0), R.id.tv_comment));
        assertEquals(picture, uploaded(posted));
    }

    @Test
    public void reportAMemberFromTheirPage() {
        Map<String, Object> ann = otherUser("ann@example.com");
        Map<String, Object> group = group(ann, "Sydney 79 club", 1, 20);
        member(group, signIn("me@example.com"));
        TeamDetailActivity detail = openDetail(group);
        RecyclerView members = detail.findViewById(R.id.recycle_view);
        await(() -> count(members) == 2);
        row(members, 0).performClick();
        TeamMemberInfoActivity page = started(TeamMemberInfoActivity.class);
        await(() -> text(page.getWindow().getDecorView(), R.id.text_status).equals("ann"));
        assertEquals(page.getString(R.string.tv_team_member_join_date, LocalDate.now().toString()),
                text(page.getWindow().getDecorView(), R.id.text_price));

        page.findViewById(R.id.rl_right).performClick();
        chooseOption(page.getString(R.string.tv_report_comment));
        ReportActivity report = started(ReportActivity.class);
        report.findViewById(R.id.text_five).performClick();
        report.findViewById(R.id.button_second).performClick();
        await(() -> server.items("complaints").size() == 1);
        Map<String, Object> complaint = server.items("complaints").get(0);
        assertEquals("User", complaint.get("complainable_type"));
        assertEquals(ann.get("uuid"), complaint.get("complainable_id_s"));
    }

    @Test
    public void reportATeamFromItsPage() {
        Map<String, Object> group = group(otherUser("ann@example.com"), "Sydney 79 club", 1, 20);
        signIn("me@example.com");
        TeamDetailActivity detail = openDetail(group);

        detail.findViewById(R.id.rl_right).performClick();
        chooseOption(detail.getString(R.string.tv_report_comment));
        ReportActivity report = started(ReportActivity.class);
        report.findViewById(R.id.text_four).performClick();
        report.findViewById(R.id.button_second).performClick();
        await(() -> server.items("complaints").size() == 1);
        Map<String, Object> complaint = server.items("complaints").get(0);
        assertEquals("StudyGroup", complaint.get("complainable_type"));
        assertEquals(String.valueOf(group.get("id")), String.valueOf(complaint.get("complainable_id")));
    }

    private Map<String, Object> post(Map<String, Object> author, Map<String, Object> group, String text) {
        Map<String, Object> post = map("text", text, "commentable_type", "study_group", "commentable_id", group.get("id"),
                "user_uuid", author.get("uuid"), "created_at", System.currentTimeMillis() / 1000, "likes", 0);
        return server.seed("comments", post);
    }

    @Test
    public void createATeam() {
        signIn("me@example.com");
        AppNavigator.openCreateTeam(app);
        TeamCreatActivity create = started(TeamCreatActivity.class);
        await(() -> text(create.getWindow().getDecorView(), R.id.title_text).startsWith("Each user can lead one"));
        create.findViewById(R.id.confirm_button).performClick();
        pause();
        // the name goes in the field its hint names
        EditText name = create.findViewById(R.id.description_input);
        assertEquals(create.getString(R.string.report_reason_group_name), name.getHint().toString());
        name.setText("Night owls");
        create.findViewById(R.id.confirm_button).performClick();
        await(() -> server.items("study_groups").size() == 1);
        assertEquals("Night owls", server.items("study_groups").get(0).get("title"));
        await(() -> create.isFinishing());
        assertEquals(TeamDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
