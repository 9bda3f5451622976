/*
 * Result holder filled by RManTransferEJB, holding one correlation value and lists of residuals,
 * fitted values and image byte arrays. Each list getter creates an empty list on first access, so
 * callers add straight to the returned list and never get null.
 */
package de.telberix.rman.ejb;

import java.util.ArrayList;

public class ReturnDataModel {

	private double corr;
	private ArrayList<Double> residuen;
	private ArrayList<Double> prognose;
	private ArrayList<byte[]> pictures;

	public double getCorr() {
		return corr;
	}

	public void setCorr(double corr) {
		this.corr = corr;
	}

	public ArrayList<Double> getResiduen() {
		if(residuen == null){
			residuen = new ArrayList<Double>();
		}
		return residuen;
	}

	
	public ArrayList<Double> getPrognose() {
		if(prognose == null){
			prognose = new ArrayList<Double>();
		}
		return prognose;
	}
	
	public ArrayList<byte[]> getPictures() {
		if(pictures == null){
			pictures = new ArrayList<byte[]>();
		}
		return pictures;
	}
	
	

	
	
}
