/*
 * Drives the pages of the deployed application over HTTP with HtmlUnit, with JavaScript and CSS
 * turned off, so each click is a plain form submit and each result is the page the server sends
 * back. setUp gives every test a new WebClient, and tearDown closes it. The helpers upload and
 * generate first drop the client's cookies, so each starts on the index page as a new visitor with
 * an empty table. typePair keeps the cookies, so the pairs typed in one test add up. rows counts
 * the data rows of the send table, and most assertions check that count or the page text.
 */
package de.telberix.rman.controller.test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.htmlunit.WebClient;
import org.htmlunit.WebResponse;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlFileInput;
import org.htmlunit.html.HtmlImage;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of index.xhtml and show.xhtml, run on the deployed RManEE as a browser would.
 */
public class TestPages {

	private static final String INDEX = "http://localhost:8080/RManTransferWS/index.xhtml";
	/**
	 * Header A;B, then x = 1..5 against y = 2, 4, 5, 4, 5. Around the means 3 and 4, Sxy = 6, Sxx
	 * = 10 and Syy = 6, so Pearson's r = 6/√60. The line is y = 2.2 + 0.6x, which fits 2.8 at x =
	 * 1.
	 */
	private static final String PAIRS = "A;B\n1;2\n2;4\n3;5\n4;4\n5;5\n";

	private WebClient client;

	@Before
	public void setUp() {
		client = new WebClient();
		client.getOptions().setJavaScriptEnabled(false);
		client.getOptions().setCssEnabled(false);
	}

	@After
	public void tearDown() {
		client.close();
	}

	/**
	 * The file is written to a new temporary folder so the form sends the given file name; the
	 * checked extension depends on it.
	 */
	private HtmlPage upload(String name, String content, boolean header) throws Exception {
		File file = new File(Files.createTempDirectory("rman").toFile(), name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		// Without this, the new upload would be added to the table built by an earlier call in the
		// same test, and the row counts below would not hold.
		client.getCookieManager().clearCookies();
		HtmlPage page = client.getPage(INDEX);
		((HtmlFileInput) page.getElementById("upload:file")).setFiles(file);
		((HtmlCheckBoxInput) page.getElementById("upload:header")).setChecked(header);
		return page.getHtmlElementById("upload:send").click();
	}

	/**
	 * Sets the value attribute directly, because with JavaScript off no input events are needed
	 * before the save button is clicked.
	 */
	private HtmlPage typePair(HtmlPage page, String x, String y) throws Exception {
		page.getHtmlElementById("manual:x").setAttribute("value", x);
		page.getHtmlElementById("manual:y").setAttribute("value", y);
		return page.getHtmlElementById("manual:save").click();
	}

	private HtmlPage generate(String count, String min, String max) throws Exception {
		client.getCookieManager().clearCookies();
		HtmlPage page = client.getPage(INDEX);
		page.getHtmlElementById("auto:anzFeatures").setAttribute("value", count);
		page.getHtmlElementById("auto:minRange").setAttribute("value", min);
		page.getHtmlElementById("auto:maxRange").setAttribute("value", max);
		return page.getHtmlElementById("auto:generate").click();
	}

	/**
	 * Only tbody rows count, so the header row that an upload with header=true fills is left out.
	 */
	private int rows(HtmlPage page) {
		return page.getByXPath("//table[@id='send:table']/tbody/tr").size();
	}

	@Test
	public void uploadReadsHeaderAndPairs() throws Exception {
		HtmlPage page = upload("pairs.csv", PAIRS, true);
		Assert.assertEquals(5, rows(page));
		Assert.assertEquals("A", ((DomNode) page.getFirstByXPath("//table[@id='send:table']/thead/tr/th[1]")).asNormalizedText());
		// After a good upload, the page no longer renders the file input.
		Assert.assertNull(page.getElementById("upload:file"));

		Assert.assertEquals(6, rows(upload("pairs.csv", "7;8\n1;2\n3;4\n5;6\n7;8\n9;10\n", false)));
		// The content is valid, but a .txt name is refused by its extension alone.
		Assert.assertTrue(upload("pairs.txt", PAIRS, false).asNormalizedText().contains("Falsches Dateiformat"));
		// A file with one value per line has only one feature and is refused.
		Assert.assertTrue(upload("single.csv", "1\n2\n", false).asNormalizedText()
				.contains("Datei beinhaltet weniger wie zwei Merkmale!"));
		// a short line refuses the whole file: only the pair typed afterwards is in the table
		HtmlPage shortLine = upload("short.csv", "1;2\n3;4\n5\n", false);
		Assert.assertTrue(shortLine.asNormalizedText().contains("Error"));
		Assert.assertEquals(1, rows(typePair(shortLine, "1", "1")));
	}

	@Test
	public void manualPairIsAddedWithinRange() throws Exception {
		// No cookies are cleared here: the fresh client of this test already starts with an empty
		// table.
		HtmlPage page = typePair((HtmlPage) client.getPage(INDEX), "1.5", "-2");
		page = typePair(page, "3", "4");
		Assert.assertEquals(2, rows(page));
		// 501 is over the limit of 500, so the pair is refused and the table keeps its two rows.
		page = typePair(page, "501", "4");
		Assert.assertTrue(page.asNormalizedText().contains("Der Bereich darf nicht größer als 500 sein!"));
		Assert.assertEquals(2, rows(page));
	}

	@Test
	public void generateAddsPairsInRange() throws Exception {
		HtmlPage page = generate("10", "-5", "5");
		Assert.assertEquals(10, rows(page));
		// Every cell is checked, both the x and the y column, so both features must lie within
		// [-5, 5].
		for (Object cell : page.getByXPath("//table[@id='send:table']/tbody/tr/td")) {
			double value = Double.parseDouble(((DomNode) cell).asNormalizedText());
			Assert.assertTrue(value >= -5 && value <= 5);
		}
		// The three refusals cover a count below 4, both bounds 0, and an upper bound below the
		// lower bound.
		Assert.assertTrue(generate("3", "-5", "5").asNormalizedText().contains("Es müssen mindestens 4 Werte generiert werden!"));
		Assert.assertTrue(generate("4", "0", "0").asNormalizedText().contains("Beide Bereichsangaben sind 0"));
		Assert.assertTrue(generate("4", "5", "-5").asNormalizedText().contains("oberer Bereich ist kleiner"));
	}

	@Test
	public void executeShowsCorrelationAndPlotsForEverySendMethod() throws Exception {
		// Each send method gets a new upload, so every run computes on the same five pairs and
		// must give the same numbers.
		for (String sendMethod : new String[] { "ejb", "wsasyncpolling", "wsasynccallback" }) {
			HtmlPage page = upload("pairs.csv", PAIRS, true);
			((HtmlSelect) page.getElementById("send:sendMethod")).setSelectedAttribute(sendMethod, true);
			HtmlPage show = page.getHtmlElementById("send:execute").click();
			Assert.assertEquals(sendMethod, show.getHtmlElementById("sendMethod").asNormalizedText());
			// The method name is the assertion message, so a failure shows which send path gave
			// the wrong correlation.
			Assert.assertEquals(sendMethod, 6 / Math.sqrt(60), Double.parseDouble(show.getHtmlElementById("corr").asNormalizedText()), 1e-9);
			// 2.8 is the first fitted value of the line traced at PAIRS.
			Assert.assertTrue(show.asNormalizedText().contains("2.8"));
			// Nine images: three scatter plots, then a bar plot, box plot and histogram for each
			// of the two features.
			Assert.assertEquals(9, show.getByXPath("//img").size());
			for (Object img : show.getByXPath("//img")) {
				// Passing true fetches the image source again, so status and content type come
				// from the server's image response, not from the page.
				WebResponse response = ((HtmlImage) img).getWebResponse(true);
				Assert.assertEquals(200, response.getStatusCode());
				Assert.assertEquals("image/jpeg", response.getContentType());
			}
		}
	}

	@Test
	public void executeRefusesTooFewPairs() throws Exception {
		// Three typed pairs are one fewer than the minimum of four that execute requires.
		HtmlPage page = client.getPage(INDEX);
		for (int i = 0; i < 3; i++) {
			page = typePair(page, String.valueOf(i), String.valueOf(i));
		}
		page = page.getHtmlElementById("send:execute").click();
		Assert.assertTrue(page.asNormalizedText().contains("Es müssen mindestens 4 Werte generiert werden!"));
		// Execute stays on the index page when it refuses, so its button is still there.
		Assert.assertNotNull(page.getElementById("send:execute"));
	}

	@Test
	public void resetEmptiesTableAndShowsInputs() throws Exception {
		HtmlPage page = upload("pairs.csv", PAIRS, true);
		Assert.assertEquals(5, rows(page));
		// Reset clears the table and brings back all three input forms: upload, manual entry and
		// generation.
		page = page.getHtmlElementById("send:reset").click();
		Assert.assertEquals(0, rows(page));
		Assert.assertNotNull(page.getElementById("upload:file"));
		Assert.assertNotNull(page.getElementById("manual:x"));
		Assert.assertNotNull(page.getElementById("auto:anzFeatures"));
	}
}
