/*
 * Parses a command-line string array against flags registered beforehand, each taking a fixed
 * number of following values. Callers register flags with addArgument or addBooleanArgument, then
 * call processArguments. That call validates the input, fills a value map and wraps that same map
 * in an ArgumentRetriever. When parsing fails, the stack-trace, show-options and rethrow settings
 * decide whether the error is printed, followed by usage, or passed to the caller.
 */
package com.talnoza.common.jclap;

import com.talnoza.common.jclap.exception.ArgumentException;
import com.talnoza.common.jclap.exception.ArgumentInvalidException;

import java.util.Map;

public class Argument { 
	
	private ArgumentList list = null;
	private String delimiter="--";
	private String[] inArgs;
	private boolean showOptions = false;
	private String programName;	
	private String programDescription;
	/**
	 * Length of the longest registered flag, used as the padded column width when printing usage.
	 */
	private int flagLength=0;
	private boolean showStackTrace = false;
	private boolean exceptionOccured = false;
	private boolean rethrowException = false;
	private ArgumentRetriever argumentRetriever = null;
	/**
	 * Parsed values keyed by flag name: Boolean for zero-value flags, String[] for flags that take
	 * values.
	 */
	private ArgumentValueMap valueList=null;
	
	public Argument(String[] inArgs){
				
		StackTraceElement e = null;
		this.inArgs=inArgs;
		// Index 0 is getStackTrace itself and 1 is this constructor, so index 2 is the caller,
		// whose simple class name becomes the program name shown in usage.
		e = Thread.currentThread().getStackTrace()[2];
		parseSimpleName(e.getClassName());
		list = new ArgumentList();
		valueList = new ArgumentValueMap();
	}
	
	/**
	 * Seeds every zero-value flag with FALSE, so a flag absent from the input still reads as
	 * false; validate overwrites it with TRUE when the flag is seen.
	 */
	private void initBoolean(){		
		ArgumentWrapper value;
		for (Map.Entry<String, ArgumentWrapper> entry : list.entrySet()) {
			String key = entry.getKey();
			value = entry.getValue();
			if (value.getParamCount()==0){
				valueList.put(key,Boolean.FALSE);
			}
		}
	}
	
	private void parseSimpleName(String className) {		
		final int index = className.lastIndexOf(".");
		final String simpleName = className.substring(index + 1);
		setProgramName(simpleName);
	}
	
	public final void displayOptions(){
		String format,dlm;
		String flag,desc;
		String progDesc = getProgramDescription();
		
		System.out.println();		
		System.out.println("Usage: "+getProgramName()+" [options]");
		
		if  ((progDesc!=null)&&(progDesc.trim().length()>0)){			
			System.out.println(getProgramDescription());
		}
		System.out.println();
		
		for (ArgumentWrapper flags : list.values()) {
			// Lines follow the map's iteration order; with tablename as the longest flag (9
			// characters) the format is "  %s%-9s %s", printing "  --silent    Enable silent
			// processing.".
			format = "  %s%-"+ getFlagLength() + "s %s\n";
			dlm = getDelimiter();
			flag= flags.getFlag();
			desc = flags.getDescription();
			System.out.format(format,dlm,flag,desc);
		}
	}
	
	public final void processArguments() throws ArgumentException{
		try {
			this.validate();
			ArgumentRetriever ar = new ArgumentRetriever(getValueList());
			setArgumentRetriever(ar);
		}catch (ArgumentException e){
			setExceptionOccured(true);
			if (isShowStackTrace()){
				e.printStackTrace();	
			}			
			if (isShowOptions()){
				this.displayOptions();
			}
			if (isRethrowException()){
				throw e;
			}
		}
	}
		
	private void validate() throws ArgumentException{
		boolean display = false;
		
		// Usage is printed at the end only for an empty input and only when showOptions is set.
		if (inArgs.length==0) display = true;		
		initBoolean();	
		
		ArgumentWrapper aw;
		ArgumentFlagWrapper afw;
		String[] s;
		String tmp;
		int paramCount;		
		
		for (int i=0;i<inArgs.length;i++){
			afw = new ArgumentFlagWrapper(delimiter,inArgs[i]);

			
			// A token that does not start with the delimiter, such as -silent with delimiter --,
			// fails here.
			if (!afw.hasDelimiter()){				
				throw new ArgumentInvalidException("delimiter",inArgs[i]);
			}
									
			if (list.containsFlag(afw.getFlag())){
				aw = list.get(afw.getFlag());
				paramCount = aw.getParamCount();
				
				// Coarse bound; the inner loop catches values running one past the end, e.g.
				// --tablename as the second-to-last token.
				if ((paramCount + i) > inArgs.length){
					throw new ArgumentInvalidException("parameter count",""+inArgs.length,""+(paramCount+inArgs.length));
				}

				if (paramCount != 0){
					s = new String[paramCount];
					
					for (int j=1;j<=paramCount;j++){			
						
						// For [--tablename, employee] with two values, j=2 reaches the array
						// length and fails with "Invalid sub parameter count [2] Expecting [1]".
						if ((j+i) >= inArgs.length){
							throw new ArgumentInvalidException("sub parameter count",""+j,""+(j-1));
						}
						tmp=inArgs[j+i];			
						s[j-1]=tmp;			
						
						// A value beginning with the delimiter is taken as the next flag and
						// means too few parameters were given.
						if (tmp.startsWith(this.delimiter)){
							throw new ArgumentInvalidException(". Parameter missing ",
									afw.getFlag());
						}
					}
					
					valueList.put(afw.getFlag(),s);
				}else{//flag with no param
					// A matched zero-value flag replaces the FALSE seeded by initBoolean with
					// TRUE.
					if ((this.getDelimiter()+aw.getFlag()).equals(inArgs[i])){
						valueList.put(afw.getFlag(),Boolean.TRUE);
					}
				}
				
				// Skips the consumed values so the loop's i++ lands on the next flag.
				i=i+paramCount;
			}else{
				throw new ArgumentInvalidException("flag",inArgs[i]);
			}
		}
		
		if ((this.isShowOptions())&&(display)){
			this.displayOptions();
		}
	}
	
	
	/**
	 * Registering the same option again replaces its wrapper in the map, while flagLength only
	 * grows.
	 */
	public final void addArgument(String option,String description,int paramCount){
		ArgumentWrapper aw = null;		
		aw = new ArgumentWrapper();
		aw.setFlag(option);
		aw.setDescription(description);
		aw.setParamCount(paramCount);
		list.put(option, aw);
		
		int len = option.length();
		
		if (this.getFlagLength()<len){
			this.setFlagLength(len);
		}
	}
	
	public final void addBooleanArgument(String option,String description){
		this.addArgument(option, description, 0);
	}
	
	protected final String getDelimiter() {
		return delimiter;
	}
	
	public final void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}
	
	private boolean isShowOptions() {
		return showOptions;
	}
	
	public final void setShowOptions(boolean showOptions) {
		this.showOptions = showOptions;
	}

	private String getProgramName() {
		return programName;
	}

	private void setProgramName(String programName) {
		this.programName = programName;
	}

	private String getProgramDescription() {
		return programDescription;
	}

	public final void setProgramDescription(String programDescription) {
		this.programDescription = programDescription;
	}

	private int getFlagLength() {
		return flagLength;
	}
	
	private void setFlagLength(int flagLength) {
		this.flagLength = flagLength;
	}
	
	private ArgumentValueMap getValueList() {
		return valueList;
	}

	public final boolean isShowStackTrace() {
		return showStackTrace;
	}

	public final void setShowStackTrace(boolean showStackTrace) {
		this.showStackTrace = showStackTrace;
	}

	
	public final boolean isExceptionOccured() {
		return exceptionOccured;
	}

	private void setExceptionOccured(boolean exceptionOccured) {
		this.exceptionOccured = exceptionOccured;
	}

	public final boolean isRethrowException() {
		return rethrowException;
	}

	public final void setRethrowException(boolean rethrowException) {
		this.rethrowException = rethrowException;
	}

	public final ArgumentRetriever getArgumentRetriever() {
		return argumentRetriever;
	}

	private void setArgumentRetriever(ArgumentRetriever argumentRetriever) {
		this.argumentRetriever = argumentRetriever;
	}
}
