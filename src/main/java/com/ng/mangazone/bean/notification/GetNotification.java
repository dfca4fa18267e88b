package com.ng.mangazone.bean.notification;

import java.io.Serializable;

/**
 * Serializable holder for one notification. All fields are plain strings, so createTime and
 * richContent are kept exactly as received and are not parsed here.
 */
public class GetNotification implements Serializable{

	private static final long serialVersionUID = 4926416754300188639L;
	
	/**
	 * 通知发送时间
	 */
	private String createTime;
	
	/**
	 * 由富文本信息组成的一个json字符串组。格式如：{@code [{"content":"aaaa","color":"#663399","isBold":true,"isItalic":true,"isUnderline":true},
		{"content":"aaaa","color":"#663399","isBold":true,"isItalic":true,"isUnderline":true},
		{"content":"aaaa","color":"#663399","isBold":true,"isItalic":true,"isUnderline":true},...]}
	 */
	private String richContent;
	
	/**
	 * 标题
	 */
	private String title;

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Returns the raw JSON array text. The caller has to parse it into styled segments, and it may
	 * be null if the field was never set.
	 */
	public String getRichContent() {
		return richContent;
	}

	public String getTitle() {
		return title;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setRichContent(String richContent) {
		this.richContent = richContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
