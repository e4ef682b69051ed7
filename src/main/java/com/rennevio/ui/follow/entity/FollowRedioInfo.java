package com.rennevio.ui.follow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One teacher audio of a shadowing question (FollowInfo.audios): its mini tutorial id, name, tag,
 * text and audio, and the sentences it is split into (times in ms) for sentence-by-sentence
 * shadowing.
 */
public class FollowRedioInfo implements Serializable {
	private int id;
	private String name;
	private String tag;
	private String text;
	private String audio_url;
	private List<Sentence> sentences;

	public int getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getTag() {
		return this.tag;
	}

	public String getText() {
		return this.text;
	}

	public String getAudio_url() {
		return this.audio_url;
	}

	public List<Sentence> getSentences() {
		return this.sentences;
	}

	public static class Sentence implements Serializable {
		private String text;
		private String audio_url;
		private int start;
		private int end;

		public String getText() {
			return this.text;
		}

		public String getAudio_url() {
			return this.audio_url;
		}

		public int getStart() {
			return this.start;
		}

		public int getEnd() {
			return this.end;
		}
	}
}
