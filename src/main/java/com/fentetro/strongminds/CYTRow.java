/*
 * Serializable record of one entry: feeling, thought and changes text plus integer id, strength
 * and helpful values, read and written through plain getters and setters.
 */
package com.fentetro.strongminds;

import java.io.Serializable;

public class CYTRow implements Serializable {
	
	private String feeling;
	private String thought;
	private String changes;
	private int id;
	private int strength;
	private int helpful;
	
	public String getFeeling() {
		return feeling;
	}
	
	public void setFeeling(String feeling) {
		this.feeling = feeling;
	}
	
	public String getThought() {
		return thought;
	}
	
	public void setThought(String thought) {
		this.thought = thought;
	}
	
	public String getChanges() {
		return changes;
	}
	
	public void setChanges(String changes) {
		this.changes = changes;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public int getStrength(){
		return strength;
		
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	public void setHelpful(int helpful) {
		this.helpful = helpful;
	}

	public int getHelpful() {
		return helpful;
	}

	/**
	 * Prints id, feeling, thought and changes, each followed by newlines, but leaves out strength
	 * and helpful; a null text field prints as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("id = " + id + "\n");
		sb.append("Feeling: " + feeling + "\n\n");
		sb.append("Thought: " + thought + "\n\n");
		sb.append("Changes: " + changes + "\n\n");
		return sb.toString();
	}
}
