/*
 * Serializable details of one follow item: a name, a list of audio entries, an explanation and one
 * question. FollowPresenter.loadFollowInfo delivers it to its listener. The nested FollowQuestion
 * is also used as the question type of FollowList.Shadow.
 */
package com.rennevio.ui.follow.entity;

import com.rennevio.ui.learning.entity.LearnItem;

import java.io.Serializable;
import java.util.List;

public class FollowInfo implements Serializable {
	private List<FollowRedioInfo> audios;
	private LearnItem explanation;
	private String name;
	private FollowQuestion question;

	public List<FollowRedioInfo> getAudios() {
		return this.audios;
	}

	public LearnItem getExplanation() {
		return this.explanation;
	}

	public String getName() {
		return this.name;
	}

	public FollowQuestion getQuestion() {
		return this.question;
	}

	public void setAudios(List<FollowRedioInfo> audios) {
		this.audios = audios;
	}

	public void setExplanation(LearnItem explanation) {
		this.explanation = explanation;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuestion(FollowQuestion question) {
		this.question = question;
	}

	/**
	 * A non-static inner class, so each instance holds a reference to an enclosing FollowInfo.
	 * Java serialization writes that enclosing object along with the question.
	 */
	public class FollowQuestion implements Serializable{
		private boolean has_demo_audio;
		private int id;
		private String model;
		/**
		 * Boxed, so unlike id it can be null, and unboxing a null value throws.
		 */
		private Integer num;
		private String text;

		public int getId() {
			return this.id;
		}

		public String getModel() {
			return this.model;
		}

		public Integer getNum() {
			return this.num;
		}

		public String getText() {
			return this.text;
		}

		public boolean isHas_demo_audio() {
			return this.has_demo_audio;
		}

		public void setHas_demo_audio(boolean has_demo_audio) {
			this.has_demo_audio = has_demo_audio;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setModel( String model) {
			this.model = model;
		}

		public void setNum(Integer num) {
			this.num =  num;
		}

		public void setText(String text) {
			this.text = text;
		}
	}
}
