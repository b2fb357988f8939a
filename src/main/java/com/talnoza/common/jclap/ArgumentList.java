/*
 * Map of registered flag wrappers; containsFlag compares each wrapper's flag string in one pass
 * instead of looking up the key.
 */
package com.talnoza.common.jclap;

import java.util.HashMap;
import java.util.Iterator;

public class ArgumentList extends HashMap<String,ArgumentWrapper>{
	
	private static final long serialVersionUID = 6123789958550671642L;

	public boolean containsFlag(String value){		
		ArgumentWrapper item;		
		
		for (Iterator<ArgumentWrapper> it = values().iterator();it.hasNext();){
			item=it.next();
			if (item.getFlag().equals(value)){
				return true;
			}
		}	
		
		return false;		
	}
}
