/*
 * Wraps the group endpoints of TeamApi. Each method builds the call from the caller's map and
 * passes it, with the caller's subscriber, to the inherited requestHelper, so results arrive only
 * through that subscriber. The TeamApi instance is requested from ServiceCache under "TEAM",
 * together with a language flag computed once at construction.
 */
package app.team;

import com.rennevio.ui.community.entity.CommunityMainEntity;
import com.rennevio.ui.team.entity.Team;
import com.rennevio.ui.team.entity.TeamCommunity;
import com.rennevio.ui.team.entity.TeamCreatInfo;
import com.rennevio.ui.team.entity.TeamDetailInfo;
import com.rennevio.ui.team.entity.TeamDetails;
import com.rennevio.ui.team.entity.TeamInfoMine;
import com.rennevio.ui.team.entity.TeamMemberInfo;
import com.rennevio.ui.team.entity.TeamMyList;
import com.rennevio.ui.team.entity.TeamRecommendList;
import com.rennevio.ui.team.entity.TeamSettingInfo;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.List;
import java.util.Map;

import app.team.api.TeamApi;
import rx.Observable;

public class TeamService extends ServiceCache {
    /**
     * As in AnalysisService, this is true for any locale other than exactly "zh", including null.
     */
    private boolean nonChinese;

    /**
     * The locale is read once here, so later language changes are seen only by a new instance.
     */
    public TeamService() {
        nonChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    /**
     * Looks up TeamApi on every call. Unlike AnalysisService, calls here are handed to
     * requestHelper rather than apiExecutor.
     */
    private TeamApi teamApi() {
        return getService("TEAM",
                TeamApi.class, nonChinese);
    }

    /**
     * updateTeam changes the group itself, while updateTeamSettings goes to a separate endpoint.
     */
    public void updateTeam(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = teamApi().updateTeam(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * The only write call here that returns typed data, the new group's id; updateTeam, joinTeam,
     * leaveTeam, remindMember, removeMember and updateTeamSettings return plain BaseEntity.
     */
    public void createTeam(BaseSubscriber<BaseEntity<Team>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<Team>> call = teamApi().createTeam(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 创建小组的条件和规则
     */
    public void getCreateInfo(BaseSubscriber<BaseEntity<TeamCreatInfo>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<TeamCreatInfo>> call = teamApi().getCreateInfo(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 获取团队信息
     */
    public void getTeam(BaseSubscriber<BaseEntity<Team>> subscriber, Map<String, Object> map) {
        // getTeam and createTeam both yield Team, so one entity type holds both a fetched group
        // and a newly created one.
        Observable<BaseEntity<Team>> call = teamApi().getTeam(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 获取团队的社区信息
     */
    public void getTeamCommunity(BaseSubscriber<BaseEntity<CommunityMainEntity>> subscriber, Map<String, Object> map) {
        // This returns one CommunityMainEntity from the community package. getTeamCommunities
        // instead returns a list of TeamCommunity.
        Observable<BaseEntity<CommunityMainEntity>> call = teamApi().getTeamCommunity(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 获取我的团队信息
     */
    public void getMyTeamInfo(BaseSubscriber<BaseEntity<TeamInfoMine>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<TeamInfoMine>> call = teamApi().getMyTeamInfo(map);
        // TeamInfoMine is a single entity, while getMyTeams parses TeamMyList.
        requestHelper.toSubscribe(call, subscriber);

    }

    /**
     * 获取我的团队列表
     */
    public void getMyTeams(BaseSubscriber<BaseEntity<TeamMyList>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<TeamMyList>> call = teamApi().getMyTeams(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 加载推荐的团队列表
     */
    public void getRecommendedTeams(BaseSubscriber<BaseEntity<TeamRecommendList>> subscriber, Map<String, Object> map) {
        // searchTeams returns the same TeamRecommendList type, so one list type serves both
        // recommendations and search results.
        Observable<BaseEntity<TeamRecommendList>> call = teamApi().getRecommendedTeams(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 获取团队的社区列表
     */
    public void getTeamCommunities(BaseSubscriber<BaseEntity<List<TeamCommunity>>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<List<TeamCommunity>>> call = teamApi().getTeamCommunities(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 调用团队详情
     */
    public void getTeamDetail(BaseSubscriber<BaseEntity<TeamDetailInfo>> subscriber, Map<String, Object> map) {
        // getTeamDetail and getTeamDetails carry the same Chinese description, but they call
        // different endpoints and parse different types, TeamDetailInfo and TeamDetails.
        Observable<BaseEntity<TeamDetailInfo>> call = teamApi().getTeamDetail(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 团队队员列表接口调用
     */
    public void getTeamMembers(BaseSubscriber<BaseEntity<TeamMemberInfo>> subscriber, Map<String, Object> map) {
        // Members come back as one TeamMemberInfo, not as a List like the one getTeamCommunities
        // returns.
        Observable<BaseEntity<TeamMemberInfo>> call = teamApi().getTeamMembers(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 获取团队设置
     */
    public void getTeamSettings(BaseSubscriber<BaseEntity<TeamSettingInfo>> subscriber, Map<String, Object> map) {
        // Settings are read as TeamSettingInfo, but updateTeamSettings sends no settings entity
        // back.
        Observable<BaseEntity<TeamSettingInfo>> call = teamApi().getTeamSettings(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 加入队伍调用
     */
    public void joinTeam(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = teamApi().joinTeam(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 离开队伍
     */
    public void leaveTeam(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = teamApi().leaveTeam(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 提醒成员
     */
    public void remindMember(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = teamApi().remindMember(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 移除队伍内的成员
     */
    public void removeMember(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        // Like joinTeam, leaveTeam and remindMember, this returns no typed payload, so any outcome
        // must be read from BaseEntity itself.
        Observable<BaseEntity> call = teamApi().removeMember(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 搜索团队列表
     */
    public void searchTeams(BaseSubscriber<BaseEntity<TeamRecommendList>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<TeamRecommendList>> call = teamApi().searchTeams(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 更新团队设置
     */
    public void updateTeamSettings(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = teamApi().updateTeamSettings(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * 调用团队详情
     */
    public void getTeamDetails(BaseSubscriber<BaseEntity<TeamDetails>> subscriber, Map<String, Object> map) {
        // This endpoint differs from getTeamDetail's; choose between the two by the entity type
        // the caller expects.
        Observable<BaseEntity<TeamDetails>> call = teamApi().getTeamDetails(map);
        requestHelper.toSubscribe(call, subscriber);
    }
}
