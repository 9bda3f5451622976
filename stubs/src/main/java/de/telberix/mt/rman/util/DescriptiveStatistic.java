// Working replacement of the statistics library's DescriptiveStatistic (not in the repository):
// numbers by commons-math3, JPEG plots by JFreeChart.
package de.telberix.mt.rman.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.math3.analysis.interpolation.LoessInterpolator;
import org.apache.commons.math3.stat.correlation.KendallsCorrelation;
import org.apache.commons.math3.stat.correlation.PearsonsCorrelation;
import org.apache.commons.math3.stat.correlation.SpearmansCorrelation;
import org.apache.commons.math3.stat.regression.SimpleRegression;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtils;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BoxAndWhiskerRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.statistics.DefaultBoxAndWhiskerCategoryDataset;
import org.jfree.data.statistics.HistogramDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Correlation, least-squares line of y on x with fitted values and residuals, a LOESS curve whose
 * span is the smoothing factor, and plots of width x height pixels.
 */
public class DescriptiveStatistic {

	private double[] x;
	private double[] y;
	private int width;
	private int height;
	private double smoothFactor;
	private String nameX;
	private String nameY;
	private CorrelationType corType = CorrelationType.pearson;

	private double correlation;
	private double[] fittedValues;
	private double[] residuals;
	private byte[] scatterPlot;
	private byte[] scatterPlotWithLine;
	private byte[] scatterPlotWithLineSmooth;
	private byte[][] barplot;
	private byte[][] boxplot;
	private byte[][] histogram;

	public void setFeatures(double[] x, double[] y) {
		this.x = x;
		this.y = y;
	}

	public void setPlotDim(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setSmoothFactor(double smoothFactor) {
		this.smoothFactor = smoothFactor;
	}

	public void setNames(String nameX, String nameY) {
		this.nameX = nameX;
		this.nameY = nameY;
	}

	public void setCorType(CorrelationType corType) {
		this.corType = corType;
	}

	public void compute(Object session) throws IOException {
		synchronized (session) {
			switch (corType) {
			case kendall:
				correlation = new KendallsCorrelation().correlation(x, y);
				break;
			case spearman:
				correlation = new SpearmansCorrelation().correlation(x, y);
				break;
			default:
				correlation = new PearsonsCorrelation().correlation(x, y);
			}
			SimpleRegression regression = new SimpleRegression();
			for (int i = 0; i < x.length; i++) {
				regression.addData(x[i], y[i]);
			}
			fittedValues = new double[x.length];
			residuals = new double[x.length];
			XYSeries line = new XYSeries("Regression");
			for (int i = 0; i < x.length; i++) {
				fittedValues[i] = regression.predict(x[i]);
				residuals[i] = y[i] - fittedValues[i];
				line.add(x[i], fittedValues[i]);
			}
			scatterPlot = scatter(null);
			scatterPlotWithLine = scatter(line);
			scatterPlotWithLineSmooth = scatter(smooth());
			double[][] features = { x, y };
			String[] names = { nameX, nameY };
			barplot = new byte[2][];
			boxplot = new byte[2][];
			histogram = new byte[2][];
			for (int f = 0; f < 2; f++) {
				DefaultCategoryDataset bars = new DefaultCategoryDataset();
				List<Double> values = new ArrayList<Double>();
				for (int i = 0; i < features[f].length; i++) {
					bars.addValue(features[f][i], names[f], Integer.valueOf(i + 1));
					values.add(features[f][i]);
				}
				barplot[f] = jpeg(ChartFactory.createBarChart(names[f], "", names[f], bars));
				DefaultBoxAndWhiskerCategoryDataset box = new DefaultBoxAndWhiskerCategoryDataset();
				box.add(values, names[f], names[f]);
				JFreeChart boxChart = ChartFactory.createBoxAndWhiskerChart(names[f], "", names[f], box, false);
				((BoxAndWhiskerRenderer) boxChart.getCategoryPlot().getRenderer()).setMeanVisible(false);
				boxplot[f] = jpeg(boxChart);
				HistogramDataset hist = new HistogramDataset();
				// Sturges' rule for the number of bins
				hist.addSeries(names[f], features[f], (int) Math.ceil(Math.log(features[f].length) / Math.log(2)) + 1);
				histogram[f] = jpeg(ChartFactory.createHistogram(names[f], names[f], "Frequency", hist));
			}
		}
	}

	/**
	 * LOESS over the pairs sorted by x, ties averaged; the span takes at least two points.
	 */
	private XYSeries smooth() {
		Map<Double, double[]> sorted = new TreeMap<Double, double[]>();
		for (int i = 0; i < x.length; i++) {
			double[] sum = sorted.get(x[i]);
			if (sum == null) {
				sorted.put(x[i], new double[] { y[i], 1 });
			} else {
				sum[0] += y[i];
				sum[1]++;
			}
		}
		double[] xs = new double[sorted.size()];
		double[] ys = new double[sorted.size()];
		int i = 0;
		for (Map.Entry<Double, double[]> e : sorted.entrySet()) {
			xs[i] = e.getKey();
			ys[i++] = e.getValue()[0] / e.getValue()[1];
		}
		XYSeries curve = new XYSeries("Smooth");
		if (xs.length < 2) {
			return curve;
		}
		double span = Math.min(1, Math.max(smoothFactor, 2.0 / xs.length));
		double[] smoothed = new LoessInterpolator(span, 0).smooth(xs, ys);
		for (i = 0; i < xs.length; i++) {
			curve.add(xs[i], smoothed[i]);
		}
		return curve;
	}

	private byte[] scatter(XYSeries line) throws IOException {
		XYSeries points = new XYSeries(nameX + " / " + nameY);
		for (int i = 0; i < x.length; i++) {
			points.add(x[i], y[i]);
		}
		XYSeriesCollection data = new XYSeriesCollection(points);
		if (line != null) {
			data.addSeries(line);
		}
		JFreeChart chart = ChartFactory.createScatterPlot(nameX + " / " + nameY, nameX, nameY, data,
				PlotOrientation.VERTICAL, false, false, false);
		XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) chart.getXYPlot().getRenderer();
		renderer.setSeriesLinesVisible(1, true);
		renderer.setSeriesShapesVisible(1, false);
		return jpeg(chart);
	}

	private byte[] jpeg(JFreeChart chart) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ChartUtils.writeChartAsJPEG(out, chart, width, height);
		return out.toByteArray();
	}

	public double getCorrelation() {
		return correlation;
	}

	public double[] getFittedValues() {
		return fittedValues;
	}

	public double[] getResiduals() {
		return residuals;
	}

	public byte[] getScatterPlot() {
		return scatterPlot;
	}

	public byte[] getScatterPlotWithLine() {
		return scatterPlotWithLine;
	}

	public byte[] getScatterPlotWithLineSmooth() {
		return scatterPlotWithLineSmooth;
	}

	public byte[][] getBarplot() {
		return barplot;
	}

	public byte[][] getBoxplot() {
		return boxplot;
	}

	public byte[][] getHistogram() {
		return histogram;
	}
}
