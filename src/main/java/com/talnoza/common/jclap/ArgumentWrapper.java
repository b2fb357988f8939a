/*
 * Plain mutable holder: each setter stores its value unchecked and each getter returns it as
 * stored, so any validation of the option falls to the code that registers it.
 */
package com.talnoza.common.jclap;

/**
 * One registered option: its flag without the delimiter, its description and the number of
 * parameters it takes. Zero marks a boolean flag.
 */
public class ArgumentWrapper {

	private String flag;
	private String description;
	/**
	 * Left unset, the count stays zero, which makes the option a boolean flag.
	 */
	private int paramCount=0;
	
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getParamCount() {
		return paramCount;
	}

	public void setParamCount(int paramCount) {
		this.paramCount = paramCount;
	}
}
