/*
 * One page of follow entries: paging info plus a list of Shadow. FollowListPresenter delivers it,
 * and FollowListAdapter renders each Shadow. In the adapter, serial_number and name_without_num
 * form the row title, authors fills the teacher line, and labels fill the tag strip.
 */
package com.rennevio.ui.follow.entity;

import com.rennevio.ui.practice.entity.QuestionLabel;
import com.branelix.base.BasePageInfo;

import java.util.List;

public class FollowList{
	private BasePageInfo page_info;
	private List<Shadow> shadowings;

	public BasePageInfo getPage_info() {
		return this.page_info;
	}

	public List<Shadow> getShadowings() {
		return this.shadowings;
	}

	public void setPage_info(BasePageInfo page_info) {
		this.page_info = page_info;
	}

	public void setShadowings(List<Shadow> shadowings) {
		this.shadowings = shadowings;
	}

	/**
	 * A non-static inner class, so constructing one directly requires an enclosing FollowList
	 * instance.
	 */
	public class Shadow{
		private String authors;
		private List<QuestionLabel> labels;
		private String name;
		private String name_without_num;
		private FollowInfo.FollowQuestion question;
		/**
		 * Boxed; a null value prints as "null" in the adapter's "serial. name" title.
		 */
		private Integer serial_number;

		public String getAuthors() {
			return this.authors;
		}

		public List<QuestionLabel> getLabels() {
			return this.labels;
		}

		public String getName() {
			return this.name;
		}

		public String getName_without_num() {
			return this.name_without_num;
		}

		public FollowInfo.FollowQuestion getQuestion() {
			return this.question;
		}

		public Integer getSerial_number() {
			return this.serial_number;
		}

		public void setAuthors(String authors) {
			this.authors = authors;
		}

		public void setLabels(List<QuestionLabel> labels) {
			this.labels = labels;
		}

		public void setName( String name) {
			this.name =  name;
		}

		public void setName_without_num(String name_without_num) {
			this.name_without_num = name_without_num;
		}

		public void setQuestion( FollowInfo.FollowQuestion question) {
			this.question = question;
		}

		public void setSerial_number(Integer serial_number) {
			this.serial_number = serial_number;
		}
	}
}
