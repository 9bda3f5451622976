/*
 * Calls the SOAP service through the generated client port that each test instance creates.
 * pairs(count) builds the first count of five fixed pairs, with x = 1..count against y = 2, 4, 5,
 * 4, 5, and sets Pearson, 200-pixel plots and a smoothing factor of 0.5. A count above 5 would run
 * past y. The tests check the computed line, the fault for too few pairs, and that parallel
 * asynchronous calls each get back results for their own input.
 */
package de.telberix.rman.ws.test;

import de.telberix.rman.model.DataPairs;
import de.telberix.rman.model.ReturnDataModel;
import de.telberix.rman.model.SendDataModel;
import de.telberix.rman.ws.Exception_Exception;
import de.telberix.rman.ws.RManTransferWSService;
import de.telberix.rman.ws.ServiceInterface;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.xml.ws.Response;

import org.junit.Assert;
import org.junit.Test;

/**
 * RManTransferWS.setDataAndExecute called synchronously through the generated client.
 */
public class TestServiceInterface {

	private final ServiceInterface port = new RManTransferWSService().getServiceInterfacePort();

	private SendDataModel pairs(int count) {
		double[] y = { 2, 4, 5, 4, 5 };
		SendDataModel sendData = new SendDataModel();
		for (int i = 0; i < count; i++) {
			sendData.getDataPairs().add(new DataPairs(i + 1, y[i]));
		}
		sendData.setCorrMethod("pearson");
		sendData.setDim(200);
		sendData.setSmoothFactor(0.5);
		return sendData;
	}

	@Test
	public void computesCorrelationLineAndPlots() throws Exception {
		ReturnDataModel result = port.setDataAndExecute(pairs(5));
		// With x = 1..5 and y as above, Sxy = 6, Sxx = 10 and Syy = 6, so r = 6/√60, the slope is
		// 0.6 and the intercept is 2.2. For example, at x = 1 the fit is 2.8 and the residual is 2
		// − 2.8 = −0.8.
		Assert.assertEquals(6 / Math.sqrt(60), result.getCorr(), 1e-9);
		double[] fitted = { 2.8, 3.4, 4.0, 4.6, 5.2 };
		double[] residuals = { -0.8, 0.6, 1.0, -0.6, -0.2 };
		for (int i = 0; i < 5; i++) {
			Assert.assertEquals(fitted[i], result.getPrognose().get(i), 1e-9);
			Assert.assertEquals(residuals[i], result.getResiduen().get(i), 1e-9);
		}
		// three scatter plots, then barplot, boxplot and histogram of each feature, all dim x dim
		Assert.assertEquals(9, result.getPictures().size());
		for (byte[] picture : result.getPictures()) {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
			// dim 200 sets both the width and the height of every picture.
			Assert.assertEquals(200, image.getWidth());
			Assert.assertEquals(200, image.getHeight());
		}
	}

	@Test
	public void faultForTooFewPairs() {
		try {
			port.setDataAndExecute(pairs(3));
			Assert.fail("3 pairs accepted");
		} catch (Exception_Exception e) {
			// The fault message reaches the client as the message of Exception_Exception.
			Assert.assertEquals("Es müssen zwischen 4 und 10000 Werte übergeben werden!", e.getMessage());
		}
	}

	@Test
	public void concurrentCallsKeepTheirOwnPairs() throws Exception {
		List<Response<ReturnDataModel>> responses = new ArrayList<Response<ReturnDataModel>>();
		for (int i = 0; i < 6; i++) {
			// Alternates 4 and 5 pairs and sends all six calls before reading any answer, so the
			// calls can overlap on the server.
			responses.add(port.setDataAndExecuteAsync(pairs(4 + i % 2)));
		}
		for (int i = 0; i < 6; i++) {
			ReturnDataModel result = responses.get(i).get(60, TimeUnit.SECONDS);
			// Each response must have exactly as many fitted values as its own request had pairs.
			// If two calls got mixed, a 4 and a 5 would be swapped.
			Assert.assertEquals(4 + i % 2, result.getPrognose().size());
			Assert.assertEquals(9, result.getPictures().size());
		}
	}
}
