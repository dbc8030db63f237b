package com.privonor.gameguide.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One guide: its title, date and URL, and the bundled page that shows it, if any.
 */
public class Article implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private Date createdAt;
	private String url;
	private String html;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}
}
