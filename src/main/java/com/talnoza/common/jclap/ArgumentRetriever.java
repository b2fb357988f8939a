/*
 * Read-only view over the value map filled by Argument, turning stored values into strings; an
 * unknown option gives null from both getters.
 */
package com.talnoza.common.jclap;

public class ArgumentRetriever {

	private ArgumentValueMap valueList;

	public ArgumentRetriever(ArgumentValueMap valueList) {
		this.valueList = valueList;
	}

	public boolean hasOption(String option) {
		return valueList.containsKey(option);
	}

	/**
	 * A String[] yields its first element and a Boolean yields "true" or "false".
	 */
	public String getOptionValue(String option) {
		Object obj = null;
		String s1= null;
		String[] s2=null;
		Boolean b;
		obj = valueList.get(option);
		
		if (obj instanceof String) {
			s1 = (String) obj;
		}else if (obj instanceof String[]){
			s2 = (String[]) obj;
			s1=s2[0];
		}else if (obj instanceof Boolean){
			b = (Boolean) obj;
			s1=b.toString();
		}

		return s1;
	}
	
	/**
	 * A Boolean flag gives null here, since only String and String[] values are converted.
	 */
	public String[] getOptionValues(String option) {
		Object obj = null;
		String s1= null;
		String[] s2=null;
		
		obj = valueList.get(option);
		
		if (obj instanceof String) {
			s1 = (String) obj;
			s2 = new String[1];
			s2[0] = s1;
		}else if (obj instanceof String[]){
			s2 = (String[]) obj;
		}

		return s2;
	}
}
