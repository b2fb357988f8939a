/*
 * HashMap from flag name to its parsed value, a Boolean or a String array.
 */
package com.talnoza.common.jclap;

import java.util.HashMap;

public class ArgumentValueMap extends HashMap<String,Object>{

	private static final long serialVersionUID = 6123789958550671642L;

}
