/*
 * Splits one input token into a leading delimiter and the flag name after it, for
 * Argument.validate.
 */
package com.talnoza.common.jclap;

public class ArgumentFlagWrapper {

	private int delimiterLen=0;
	private String delimiter="";
	private String flag;
	private boolean hasDelimiter = false;
	
	protected ArgumentFlagWrapper(String delimiter,String inFlag){
		delimiterLen = delimiter.length();
		
		// The split happens if the delimiter appears anywhere, but hasDelimiter holds only when
		// the token starts with it.
		if (inFlag.contains(delimiter)){
			this.delimiter=inFlag.substring(0,delimiterLen);
			flag = inFlag.substring(delimiterLen, inFlag.length());
		}
		
		if (this.delimiter.equals(delimiter)){
			hasDelimiter = true;
		}
	}
	
	protected String getFlag() {
		return flag;
	}

	protected String getDelimiter() {
		return delimiter;
	}
	
	protected boolean hasDelimiter(){
		return hasDelimiter;
	}
}
