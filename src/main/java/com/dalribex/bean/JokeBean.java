package com.dalribex.bean;

/**
 * One joke: its text and, once saved as a favourite, the date it was saved.
 */
public class JokeBean {
	private String joke_context;
	private String joke_date;

	public String getJoke_context() {
		return joke_context;
	}

	public void setJoke_context(String joke_context) {
		this.joke_context = joke_context;
	}

	public String getJoke_date() {
		return joke_date;
	}

	public void setJoke_date(String joke_date) {
		this.joke_date = joke_date;
	}
}
