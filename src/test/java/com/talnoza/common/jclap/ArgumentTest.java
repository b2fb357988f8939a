/*
 * Tests command-line parsing end to end. Each test builds an Argument with the same five options,
 * runs processArguments, then checks the retriever's values, the exception flag, or text printed
 * to standard output. Standard output is swapped for an in-memory buffer before each test and
 * restored after, so usage text and the sample program's output can be asserted.
 */
package com.talnoza.common.jclap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.talnoza.common.jclap.exception.ArgumentInvalidException;
import com.talnoza.common.jclap.sample.SampleArguments;

public class ArgumentTest {

	/**
	 * Captured when the test instance is created, so restoreOut can put the real stream back and
	 * later tests don't write into a discarded buffer.
	 */
	private final PrintStream stdout = System.out;
	private ByteArrayOutputStream out;

	@Before
	public void captureOut() {
		out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	/**
	 * Two boolean flags plus options taking one, two and three parameters cover every
	 * parameter-count path the tests depend on.
	 */
	private Argument argument(String... args) {
		Argument arg = new Argument(args);
		arg.addBooleanArgument("quiet", "Say less.");
		arg.addBooleanArgument("force", "Overwrite files.");
		arg.addArgument("copy", "Source and target.", 2);
		arg.addArgument("user", "Login name.", 1);
		arg.addArgument("three", "Takes three.", 3);
		return arg;
	}

	@Test
	public void parsesWithDefaultDelimiter() throws Exception {
		Argument arg = argument("--user", "ann", "--copy", "a.txt", "b.txt", "--quiet");
		arg.processArguments();
		ArgumentRetriever ar = arg.getArgumentRetriever();

		// Boolean flags read back as the strings true or false, and an omitted boolean flag still
		// reports as present with false.
		assertEquals("true", ar.getOptionValue("quiet"));
		assertEquals("false", ar.getOptionValue("force"));
		assertTrue(ar.hasOption("force"));
		assertArrayEquals(new String[]{"a.txt", "b.txt"}, ar.getOptionValues("copy"));
		// For a multi-value option, getOptionValue returns the first value.
		assertEquals("a.txt", ar.getOptionValue("copy"));
		assertArrayEquals(new String[]{"ann"}, ar.getOptionValues("user"));
		// A parameterised option that was not given behaves like an unregistered name: null value
		// and hasOption false.
		assertNull(ar.getOptionValue("three"));
		assertFalse(ar.hasOption("three"));
		assertNull(ar.getOptionValue("nothing"));
		assertFalse(ar.hasOption("nothing"));
	}

	@Test
	public void parsesWithCustomDelimiterKeepingItInsideValues() throws Exception {
		// The custom delimiter also appears inside the user value, which must come back intact
		// rather than be taken as a flag.
		Argument arg = argument("@user", "admin@example.org", "@force");
		arg.setDelimiter("@");
		arg.processArguments();
		ArgumentRetriever ar = arg.getArgumentRetriever();

		assertEquals("admin@example.org", ar.getOptionValue("user"));
		assertEquals("true", ar.getOptionValue("force"));
		assertEquals("false", ar.getOptionValue("quiet"));
	}

	@Test
	public void rejectsBadCommandLines() {
		// Each command line pairs by index with a fragment of its expected message, checked with
		// contains because the full text may add more.
		String[][] lines = {
				{"quiet"},
				{"--nothing"},
				{"--copy", "a.txt", "--quiet"},
				{"--copy", "a.txt"},
				{"--three", "a"}};
		String[] messages = {
				"Invalid delimiter [quiet]",
				"Invalid flag [--nothing]",
				"Parameter missing",
				"Invalid sub parameter count",
				"Invalid parameter count"};

		for (int i = 0; i < lines.length; i++) {
			Argument arg = argument(lines[i]);
			// With rethrow on, processArguments throws the ArgumentInvalidException instead of
			// only setting the flag, so the message can be inspected.
			arg.setRethrowException(true);
			try {
				arg.processArguments();
				fail("accepted " + String.join(" ", lines[i]));
			} catch (ArgumentInvalidException e) {
				assertTrue(e.getMessage(), e.getMessage().contains(messages[i]));
			} catch (Exception e) {
				fail("wrong exception " + e);
			}
			assertTrue(arg.isExceptionOccured());
			// No retriever is built on failure, so callers must check isExceptionOccured before
			// reading values.
			assertNull(arg.getArgumentRetriever());
		}
	}

	@Test
	public void failureSwitches() throws Exception {
		Argument arg = argument("--nothing");
		// Without rethrow or showOptions, a failure is silent: nothing is printed and only the
		// flag is set.
		arg.processArguments();
		assertTrue(arg.isExceptionOccured());
		assertEquals("", out.toString());

		arg = argument("--nothing");
		arg.setShowOptions(true);
		arg.processArguments();
		assertTrue(out.toString().contains("Usage: "));

		out.reset();
		// With no arguments and showOptions on, usage is printed even though no error occurred.
		arg = argument();
		arg.setShowOptions(true);
		arg.processArguments();
		assertFalse(arg.isExceptionOccured());
		assertTrue(out.toString().contains("Usage: "));

		out.reset();
		arg = argument("--quiet");
		arg.setShowOptions(true);
		arg.processArguments();
		// A valid, non-empty command line prints nothing, even with showOptions on.
		assertEquals("", out.toString());
	}

	@Test
	public void displaysOptionsInOneColumn() {
		Argument arg = argument();
		arg.setDelimiter("/");
		arg.setProgramDescription("Copies files.");
		arg.displayOptions();
		String[] lines = out.toString().split("\\R");

		// The program name printed is ArgumentTest, the class that created the Argument.
		assertEquals("Usage: ArgumentTest [options]", lines[1]);
		// Descriptions start in one column: the longest flags, quiet and three, set the width, so
		// copy and user get one extra space of padding.
		assertEquals("Copies files.", lines[2]);
		// HashMap order, so the flag lines are compared as a set.
		assertEquals(new HashSet<String>(Arrays.asList(
				"  /quiet Say less.",
				"  /force Overwrite files.",
				"  /copy  Source and target.",
				"  /user  Login name.",
				"  /three Takes three.")),
				new HashSet<String>(Arrays.asList(lines).subList(4, lines.length)));
	}

	@Test
	public void sampleProgramRuns() {
		// With no arguments, the sample still runs both successful and failing parses, and each is
		// checked by a fragment of its output.
		SampleArguments.main(new String[0]);
		String text = out.toString();

		assertTrue(text.contains("option tablename value: employee"));
		assertTrue(text.contains("option tablename value: role"));
		assertTrue(text.contains("option database value: teradata"));
		assertTrue(text.contains("option silent value: true"));
		assertTrue(text.contains("option enablelog value: false"));
		assertTrue(text.contains("Exception occurred. Invalid . Parameter missing  [tablename]"));
		assertTrue(text.contains("Exception occurred. Invalid delimiter [-silent]"));
	}
}
