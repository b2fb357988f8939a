/*
 * Demonstrates the parser by building a fresh Argument for each scenario, registering the same
 * four flags and then reading values, printing usage or handling a parse failure. main overwrites
 * args with fixed inputs, so command-line input is ignored. Because each Argument is constructed
 * inside this class, usage shows the program name SampleArguments.
 */
package com.talnoza.common.jclap.sample;

import com.talnoza.common.jclap.Argument;
import com.talnoza.common.jclap.ArgumentRetriever;

public class SampleArguments {

	public static void main(String[] args){
		// Valid input for the default delimiter: tablename takes employee and role, database takes
		// teradata, and enablelog is absent.
		args = new String[]{"--silent","--tablename","employee","role","--database","teradata"};	
		demoValueRetrieval(args);
		
		// Same input written with @, the delimiter set in demoValueRetrievalWithCustomDelimiter;
		// demoDisplayOptions only prints usage and does not parse these.
		args = new String[]{"@silent","@tablename","employee","role","@database","teradata"};
		demoValueRetrievalWithCustomDelimiter(args);
		demoDisplayOptions(args);
		
		// tablename gets only employee before --database, so its second value starts with the
		// delimiter and parsing fails with a missing-parameter error.
		args = new String[]{"--silent","--tablename","employee","--database","teradata"};
		demoHandleExceptionOutside(args);
		
		// -silent lacks the -- prefix and fails with "Invalid delimiter [-silent]".
		args = new String[]{"-silent","--tablename","employee","role","--database","teradata"};
		demoHandleExceptionOutside(args);
		
	}

	private static void demoHandleExceptionOutside(String[] args) {
		System.out.println();
		System.out.println("[demoHandleExceptionOutside]");		
		Argument arg = null;
		arg = new Argument(args);	
		arg.addBooleanArgument("silent", "Enable silent processing.");
		arg.addBooleanArgument("enablelog","Enable logging.");
		arg.addArgument("tablename", "Table to be populated.",2);	
		arg.addArgument("database","Database vendor to use.", 1);
		arg.setProgramDescription("Populates a table with test data.");	
		
		// Usage is not printed inside processArguments; with rethrow on, the caller reports the
		// error and prints usage itself after checking isExceptionOccured.
		arg.setShowOptions(false);
		arg.setRethrowException(true);
		
		try {
			arg.processArguments();
		} catch (Exception e) {
			System.out.println("Exception occurred. "+e.getMessage());
		}
		
		if (arg.isExceptionOccured()){
			arg.displayOptions();
		}
	}
	
	private static void demoValueRetrievalWithCustomDelimiter(String[] args) {
		System.out.println();
		System.out.println("[demoValueRetrievalWithCustomDelimiter]");
		
		Argument arg = null;			
		ArgumentRetriever ar = null;		
		
		arg = new Argument(args);	
		// Must be set before processArguments, since validate reads the delimiter; usage output
		// would also show @.
		arg.setDelimiter("@");
		arg.addBooleanArgument("silent", "Enable silent processing.");
		arg.addBooleanArgument("enablelog","Enable logging.");
		arg.addArgument("tablename", "Table to be populated.",2);	
		arg.addArgument("database","Database vendor to use.", 1);
		arg.setProgramDescription("Populates a table with test data.");	
		
		try{
			arg.processArguments();
		}catch(Exception e){
			
		}
		
		ar = arg.getArgumentRetriever();
		String[] tables = ar.getOptionValues("tablename");
		for (int i=0;i<tables.length;i++)		System.out.println("  option tablename value: "+tables[i]);
		String database = ar.getOptionValue("database");
		System.out.println("  option database value: "+database);
		String silent = ar.getOptionValue("silent");
		System.out.println("  option silent value: "+silent);
		String enablelog = ar.getOptionValue("enablelog");
		System.out.println("  option enablelog value: "+enablelog);
	}

	private static void demoValueRetrieval(String[] args) {
		System.out.println();
		System.out.println("[demoValueRetrieval]");
		
		Argument arg = null;			
		ArgumentRetriever ar = null;		
		
		arg = new Argument(args);	
		arg.addBooleanArgument("silent", "Enable silent processing.");
		arg.addBooleanArgument("enablelog","Enable logging.");
		arg.addArgument("tablename", "Table to be populated.",2);	
		arg.addArgument("database","Database vendor to use.", 1);
		arg.setProgramDescription("Populates a table with test data.");	
		
		try{
			arg.processArguments();
		}catch(Exception e){
			
		}
		
		ar = arg.getArgumentRetriever();
		// Prints tablename values employee and role, database teradata, silent true, and enablelog
		// false because it is registered but absent.
		String[] tables = ar.getOptionValues("tablename");
		for (int i=0;i<tables.length;i++)		System.out.println("  option tablename value: "+tables[i]);
		String database = ar.getOptionValue("database");
		System.out.println("  option database value: "+database);
		String silent = ar.getOptionValue("silent");
		System.out.println("  option silent value: "+silent);
		String enablelog = ar.getOptionValue("enablelog");
		System.out.println("  option enablelog value: "+enablelog);		
	}
	
	private static void demoDisplayOptions(String[] args) {
		System.out.println();
		System.out.println("[demoDisplayOptions]");
		
		Argument arg = null;
		arg = new Argument(args);	
		arg.addBooleanArgument("silent", "Enable silent processing.");
		arg.addBooleanArgument("enablelog","Enable logging.");
		arg.addArgument("tablename", "Table to be populated.",2);	
		arg.addArgument("database","Database vendor to use.", 1);
		arg.setProgramDescription("Populates a table with test data.");	
	
		// Prints usage without parsing; flags show the default -- because no delimiter is set
		// here.
		arg.displayOptions();
	}	
}
