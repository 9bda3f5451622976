/*
 * Stateful session bean that takes two numeric series and plot settings and passes them to a
 * DescriptiveStatistic set up with the chosen correlation method. It runs the computation on a
 * session from the injected RManProvider, then copies the correlation, residuals, fitted values
 * and every plot image into a fresh ReturnDataModel. setDataAndExecute must run before
 * getReturnData gives anything but null, unless setReturnData was called first.
 */
package de.telberix.rman.ejb;

import de.telberix.mt.rman.ejb.RManProvider;
import de.telberix.mt.rman.util.CorrelationType;
import de.telberix.mt.rman.util.DescriptiveStatistic;

import java.io.Serializable;

import javax.ejb.EJB;
import javax.ejb.Stateful;

@Stateful
public class RManTransferEJB implements Serializable {

	private static final long serialVersionUID = 7530263041938834018L;
	
	@EJB
	private RManProvider provider;
	private ReturnDataModel returnData;
	
	public RManTransferEJB(){
	
	}
	
	public void setDataAndExecute(double[] x, double[] y, String method, int dimension, double smooth, String factor1, String factor2) throws Exception {
		
		// A new model on every call keeps results from an earlier call from piling up in the
		// lists.
		returnData = new ReturnDataModel();
		DescriptiveStatistic statistic = new DescriptiveStatistic();
		statistic.setFeatures(x, y);
		statistic.setPlotDim(dimension, dimension);
		statistic.setSmoothFactor(smooth);
		statistic.setNames(factor1, factor2);
		// Any name other than pearson or spearman ends up as kendall, so a typo silently selects
		// kendall; a null method throws NullPointerException from the string switch.
		switch(method){
		case "pearson":		statistic.setCorType(CorrelationType.pearson);
							break;
		case "spearman":	statistic.setCorType(CorrelationType.spearman);
							break;
		case "kendall":		statistic.setCorType(CorrelationType.kendall);
							break;				
		default:			statistic.setCorType(CorrelationType.kendall);
		}
		// compute has to run before any getter below, since the getters read the results it
		// produced.
		statistic.compute(provider.getRMSession());

		returnData.setCorr(statistic.getCorrelation());
		
		double[] resi = statistic.getResiduals();
		for(int i=0; i<resi.length;i++) {
			returnData.getResiduen().add(resi[i]);
		}
		
		double[] progn = statistic.getFittedValues();
		
		for(int i=0; i<progn.length;i++) {
			returnData.getPrognose().add(progn[i]);
		}
		
		// The picture order is fixed: the scatter plot with line, the plain scatter plot, the
		// smoothed line, then every barplot, every boxplot and every histogram image in array
		// order.
		returnData.getPictures().add(statistic.getScatterPlotWithLine());
		returnData.getPictures().add(statistic.getScatterPlot());
		returnData.getPictures().add(statistic.getScatterPlotWithLineSmooth());
		
		byte[][] barplot =  statistic.getBarplot();
		byte[][] boxplot =  statistic.getBoxplot();
		byte[][] histogram =  statistic.getHistogram();
		
		for(int i=0;i<statistic.getBarplot().length;i++){
			returnData.getPictures().add(barplot[i]);
		}
		
		for(int i=0;i<statistic.getBoxplot().length;i++){
			returnData.getPictures().add(boxplot[i]);
		}
		
		for(int i=0;i<statistic.getHistogram().length;i++){
			returnData.getPictures().add(histogram[i]);
		}
	}

	public ReturnDataModel getReturnData() {
		return returnData;
	}

	public void setReturnData(ReturnDataModel returnData) {
		this.returnData = returnData;
	}
}
