/*
 * Serializable model of one clickable learning entry, built from several feed and ad types. Static
 * converters copy the matching fields from course items, popup settings, community comentables,
 * home banners, activity items and download entries into a new instance. Fields a converter does
 * not map stay at their defaults: null for strings and lists, 0 for ints. BlogCommentFragment
 * receives an instance through Bundle.putSerializable, which requires the class and its nested
 * AdsPop to be Serializable. The converters share no state, and each call returns a fresh object.
 */
package com.rennevio.ui.learning.entity;

import com.rennevio.ui.community.entity.CommunityEntity;
import com.rennevio.ui.course.entity.CourseItem;
import com.rennevio.ui.home.entity.ActivityItem;
import com.rennevio.ui.home.entity.AppInfo;
import com.rennevio.ui.home.entity.HomeBanners;
import com.rennevio.ui.practice.entity.MachineDownLoadEntity;
import com.branelix.base.ApeuniInfo;

import java.io.Serializable;
import java.util.List;

public class LearnItem implements Serializable
{
    private String ads_txt;
    private String ads_url;
    /**
     * The popup, comentable and banner converters set comment_count to -1. BlogCommentFragment
     * reads it as its starting comment count.
     */
    private int comment_count;
    private String image_url;
    private int item_id;
    private String item_type;
    private String sub_title;
    private String title;
    private String web_url;
    private String model;
    private String nameid;
    private List<AdsPop> ads_pop;

    public static final String LESSON="lesson";
    public static final String BLOG="blog";
    public static final String QUESTION="question";

    public LearnItem()
    {

    }

    /**
     * Minimal constructor. Every other field stays null or 0, including comment_count and ads_pop.
     */
    public LearnItem(String web_url,String item_type,int item_id)
    {
        this.web_url=web_url;
        this.item_type=item_type;
        this.item_id=item_id;
    }

    /**
     * Copies course fields one to one, including image_url, sub_title and nameid, which no other
     * converter sets. ads_pop stays null, and comment_count keeps the course's own value.
     */
    public static LearnItem CourseToLearnItem(CourseItem courseItem)
    {
        LearnItem learnItem=new LearnItem();
        learnItem.setAds_txt(courseItem.getAds_txt());
        learnItem.setAds_url(courseItem.getAds_url());
        learnItem.setImage_url(courseItem.getImage_url());
        learnItem.setSub_title(courseItem.getSub_title());
        learnItem.setComment_count(courseItem.getComment_count());
        learnItem.setItem_id(courseItem.getItem_id());
        learnItem.setItem_type(courseItem.getItem_type());
        learnItem.setTitle(courseItem.getTitle());
        learnItem.setNameid(courseItem.getNameid());
        learnItem.setWeb_url(courseItem.getWeb_url());
        return learnItem;
    }

    public static LearnItem AdSettingToLearnItem(AppInfo.PopupSetting popupSetting)
    {
        LearnItem learnItem=new LearnItem();
        learnItem.setAds_txt(popupSetting.getAds_txt());
        learnItem.setAds_url(popupSetting.getAds_url());
        learnItem.setComment_count(-1);
        // The boxed id is checked for null before unboxing, so a missing id becomes 0 instead of
        // throwing NullPointerException. comment_count is fixed at -1, and the popup's ads_pop
        // list is carried over.
        learnItem.setItem_id(popupSetting.getItem_id()==null?0:popupSetting.getItem_id());
        learnItem.setItem_type(popupSetting.getItem_type());
        learnItem.setTitle(popupSetting.getTitle());
        learnItem.setWeb_url(popupSetting.getWeb_url());
        learnItem.setAds_pop(popupSetting.getAds_pop());
        return learnItem;
    }


    /**
     * Builds an entry from a community comentable with empty ad text and URL instead of null, and
     * a comment_count of -1.
     */
    public static LearnItem comentAbleToLearnItem(CommunityEntity.Comentable comentable)
    {
        LearnItem learnItem=new LearnItem();
        learnItem.setAds_txt("");
        learnItem.setAds_url("");
        learnItem.setComment_count(-1);
        // If reading or casting the id throws, the stack trace is printed and item_id keeps its
        // default 0. The remaining fields are still copied.
        try{
            learnItem.setItem_id((int)comentable.getItem_id());
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        learnItem.setItem_type(comentable.getItem_type());
        learnItem.setTitle(comentable.getTitle());
        learnItem.setWeb_url(comentable.getWeb_url());
        return learnItem;
    }

    /**
     * Banners keep their target in link_url, which becomes web_url here. A null item id maps to 0,
     * as in the popup converter.
     */
    public static LearnItem bannerToLearnItem(HomeBanners.BannerImg bannerImg)
    {
        LearnItem learnItem=new LearnItem();
        learnItem.setAds_txt(bannerImg.getAds_txt());
        learnItem.setAds_url(bannerImg.getAds_url());
        learnItem.setComment_count(-1);
        learnItem.setItem_id(bannerImg.getItem_id()==null?0:bannerImg.getItem_id());
        learnItem.setItem_type(bannerImg.getItem_type());
        learnItem.setTitle(bannerImg.getTitle());
        learnItem.setWeb_url(bannerImg.getLink_url());
        return learnItem;
    }

    /**
     * Same mapping as bannerToLearnItem, applied to the ApeuniInfo.Banner type.
     */
    public static LearnItem bannerNewToLearnItem(ApeuniInfo.Banner bannerImg)
    {
        LearnItem learnItem=new LearnItem();
        learnItem.setAds_txt(bannerImg.getAds_txt());
        learnItem.setAds_url(bannerImg.getAds_url());
        learnItem.setComment_count(-1);
        learnItem.setItem_id(bannerImg.getItem_id()==null?0:bannerImg.getItem_id());
        learnItem.setItem_type(bannerImg.getItem_type());
        learnItem.setTitle(bannerImg.getTitle());
        learnItem.setWeb_url(bannerImg.getLink_url());
        return learnItem;
    }

    /**
     * Activity items map one to one, including their own comment_count and ads_pop list.
     */
    public static LearnItem toLearnItem(ActivityItem.Item item)
    {
        LearnItem learnItem=new LearnItem();
        learnItem.setAds_txt(item.getAds_txt());
        learnItem.setAds_url(item.getAds_url());
        learnItem.setComment_count(item.getComment_count());
        learnItem.setItem_id(item.getItem_id());
        learnItem.setItem_type(item.getItem_type());
        learnItem.setTitle(item.getTitle());
        learnItem.setWeb_url(item.getWeb_url());
        learnItem.setAds_pop(item.getAds_pop());
        return learnItem;
    }

    public static LearnItem downLoadToLearnItem(MachineDownLoadEntity.DownLoadInfo downLoadInfo)
    {
        LearnItem learnItem=new LearnItem();
        learnItem.setAds_txt(downLoadInfo.getAds_txt());
        learnItem.setAds_url(downLoadInfo.getAds_url());
        learnItem.setComment_count(downLoadInfo.getComment_count());
        // The download id arrives as a String. Null is replaced by -9999 before parsing, and "42"
        // gives 42. A non-numeric string makes Integer.parseInt throw NumberFormatException, which
        // this method does not catch.
        learnItem.setItem_id(Integer.parseInt(downLoadInfo.getItem_id()==null?"-9999":downLoadInfo.getItem_id()));
        learnItem.setItem_type(downLoadInfo.getItem_type());
        learnItem.setTitle(downLoadInfo.getTitle());
        learnItem.setWeb_url(downLoadInfo.getWeb_url());
        return learnItem;
    }

    /**
     * Text and URL pair held in the ads_pop list. As a non-static inner class, each instance keeps
     * a reference to its enclosing LearnItem, so serializing an AdsPop also serializes that
     * LearnItem.
     */
    public class AdsPop implements Serializable
    {
        private String url;
        private String text;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public List<AdsPop> getAds_pop() {
        return ads_pop;
    }

    public String getAds_txt() {
        return ads_txt;
    }

    public String getAds_url() {
        return ads_url;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getModel() {
        return model;
    }

    public String getNameid() {
        return nameid;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setAds_pop(List<AdsPop> ads_pop) {
        this.ads_pop = ads_pop;
    }

    public void setAds_txt(String ads_txt) {
        this.ads_txt = ads_txt;
    }

    public void setAds_url(String ads_url) {
        this.ads_url = ads_url;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNameid(String nameid) {
        this.nameid = nameid;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
