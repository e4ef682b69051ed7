package app.team.api;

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
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit service behind TeamService: study groups, their members and wall, and the user's
 * study-group profile. Paths are relative to the base URL.
 */
public interface TeamApi {
    // 编辑小组: title/introduction, or joinable (study_group_id)
    @FormUrlEncoded
    @POST("api/v1/study_groups/update")
    Observable<BaseEntity> updateTeam(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/study_groups/create")
    Observable<BaseEntity<Team>> createTeam(@FieldMap Map<String, Object> map);

    // 创建小组的条件和规则
    @GET("api/v1/study_groups/create_info")
    Observable<BaseEntity<TeamCreatInfo>> getCreateInfo(@QueryMap Map<String, Object> map);

    @GET("api/v1/study_groups/show")
    Observable<BaseEntity<Team>> getTeam(@QueryMap Map<String, Object> map);

    // 小组的讨论墙: the comments of commentable_type study_group (commentable_id, page, page_size)
    @GET("api/v1/comments")
    Observable<BaseEntity<CommunityMainEntity>> getTeamCommunity(@QueryMap Map<String, Object> map);

    @GET("api/v1/study_groups/mine/info")
    Observable<BaseEntity<TeamInfoMine>> getMyTeamInfo(@QueryMap Map<String, Object> map);

    @GET("api/v1/study_groups/mine")
    Observable<BaseEntity<TeamMyList>> getMyTeams(@QueryMap Map<String, Object> map);

    @GET("api/v1/study_groups/recommended")
    Observable<BaseEntity<TeamRecommendList>> getRecommendedTeams(@QueryMap Map<String, Object> map);

    @GET("api/v1/study_groups/communities")
    Observable<BaseEntity<List<TeamCommunity>>> getTeamCommunities(@QueryMap Map<String, Object> map);

    // 小组设置页 (study_group_id)
    @GET("api/v1/study_groups/settings_detail")
    Observable<BaseEntity<TeamDetailInfo>> getTeamDetail(@QueryMap Map<String, Object> map);

    // 一个成员的资料 (study_group_member_id)
    @GET("api/v1/study_groups/members/show")
    Observable<BaseEntity<TeamMemberInfo>> getTeamMembers(@QueryMap Map<String, Object> map);

    // 用户的学习小组资料
    @GET("api/v1/study_groups/profile")
    Observable<BaseEntity<TeamSettingInfo>> getTeamSettings(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/study_groups/join")
    Observable<BaseEntity> joinTeam(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/study_groups/quit")
    Observable<BaseEntity> leaveTeam(@FieldMap Map<String, Object> map);

    // 提醒成员 (study_group_member_id)
    @FormUrlEncoded
    @POST("api/v1/study_groups/members/remind")
    Observable<BaseEntity> remindMember(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/study_groups/members/remove")
    Observable<BaseEntity> removeMember(@FieldMap Map<String, Object> map);

    // 搜索 (search_text, page, page_size)
    @GET("api/v1/study_groups/search")
    Observable<BaseEntity<TeamRecommendList>> searchTeams(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/study_groups/profile")
    Observable<BaseEntity> updateTeamSettings(@FieldMap Map<String, Object> map);

    // 小组详情: group info, members, has_joined (study_group_id)
    @GET("api/v1/study_groups/detail")
    Observable<BaseEntity<TeamDetails>> getTeamDetails(@QueryMap Map<String, Object> map);
}
